package com.drameto.companion.user.bean

import java.io.Serializable

/**
 * 用户主页特效
 */
data class UserHomepageEffectVo(
    val buyTime: Long?,
    val comeFrom: Int?,
    val createTime: Long?,
    val effect: String?,
    val expireTime: Long?,
    val homepageEffectId: Int?,  //主页特效id
    val homepageEffectName: String?, //主页特效名称
    val id: String?,
    val md5: String?,
    val pic: String?,
    val playNum: Int?,
    val status: Int?,
    val summary: String?,
    val uid: Int?,
    val used: Boolean?
): Serializable
