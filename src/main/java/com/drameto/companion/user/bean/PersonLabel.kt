/*
 * Serializable value record of one person label; every field may be null, including parentId.
 */
package com.drameto.companion.user.bean

import java.io.Serializable

data class PersonLabel(
    val createTime: Long?,
    val gender: Int?,
    val id: String?,
    val name: String?,
    val parentId: Int?,
    val seqNo: Int?,
    val status: Int?,
    val type: Int?,
    val url: String?
) : Serializable
