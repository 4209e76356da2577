/*
 * Serializable data class holding a nullable title name, picture and id.
 */
package com.drameto.companion.user.bean

import java.io.Serializable

data class UserTitleVo (
    val name: String?,
    val pic: String?,
    val titleId: Int?,
): Serializable
