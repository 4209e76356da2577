/*
 * Pairs a PK user, possibly null, with a team type.
 */
package com.drameto.companion.room.pk.bean

import java.io.Serializable

data class PkInroomTeamUserInfo(
    var pkUserInfo: PkUserInfo? = null,
    var teamType: Int = 0,
) : Serializable
