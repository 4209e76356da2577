/*
 * Holds one user nameplate record as a serializable data class whose properties are all nullable.
 */
package com.drameto.companion.user.bean

import java.io.Serializable

/**
 * Equality, hashing and copy come from the data class over all fifteen properties.
 */
data class UserNamePlate (
    val auditStatus: Int?,
    val comeFrom: Int?,
    val createTime: Long?,
    val expireTime: Long?,
    val id: String?,
    val nameplateId: Int?,
    val nameplateName: String?,
    val nameplatePic: String?,
    val obtainDesc: String?,
    val obtainTime: Long?,
    val remainTime: Long?,
    val textDesc: String?,
    val uid: Int?,
    val updateTime: Long?,
    val used: Boolean?,
): Serializable
