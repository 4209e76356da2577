/*
 * Serializable value record of one private photo; every field, including photoUrl, may be null.
 */
package com.drameto.companion.user.bean

import java.io.Serializable

data class PrivatePhoto(
    val auditType: Int?,
    val createTime: Long?,
    val photoType: Int?,
    val photoUrl: String?,
    val pid: Int?,
    val seqNo: Int?
) : Serializable
