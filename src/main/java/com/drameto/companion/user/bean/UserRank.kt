package com.drameto.companion.user.bean

import java.io.Serializable

/**
 * 魅力 财力
 */
data class UserRank(
        val avatar:String?,
        val charmSeq:Int?,
        val charmUrl:String?,
        val erbanNo:Int?,
        val experSeq:Int?,
        val experUrl:String?,
        val gender:Int?,
        val goldAmount:Long?,
        val nick:String?,
        val ranking:Int?,
        val rankingType:String?,
        val uid:Int?
): Serializable
