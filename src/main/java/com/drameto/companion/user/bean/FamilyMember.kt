/*
 * Serializable record of a user's family membership; all fields are nullable and compared and
 * copied by value.
 */
package com.drameto.companion.user.bean

import java.io.Serializable

data class FamilyMember(
    val createTime: Long?,
    val familyId: Int?,
    val familyPosition: Int?,
    val id: String?,
    val isInFamily: Boolean?,
    val remainingDedication: Int?,
    val tid: String?,
    val uid: Int?,
    val usedDedication: Int?
) : Serializable
