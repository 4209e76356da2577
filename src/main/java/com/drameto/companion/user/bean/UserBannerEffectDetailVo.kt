/*
 * Immutable, serializable record of one banner effect, holding seventeen properties that may each
 * be null.
 */
package com.drameto.companion.user.bean

import java.io.Serializable

/**
 * No property has a default, so each constructor call must pass all seventeen values, null
 * included.
 */
data class UserBannerEffectDetailVo(
    val bannerEffectId: Int?,
    val bannerPic: String?,
    val buyTime: Long?,
    val comeFrom: Int?,
    val createTime: Long?,
    val days: Int?,
    val effectUrl: String?,
    val expireTime: Long?,
    val fileType: Int?,
    val id: String?,
    val localFileName: String?,
    val name: String?,
    val seq: Int?,
    val status: Int?,
    val type: Int?,
    val uid: Int?,
    val used: Boolean?

):Serializable
