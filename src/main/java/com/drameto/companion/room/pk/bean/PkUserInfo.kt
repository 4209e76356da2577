/*
 * Describes one PK participant's identity, team, display data and current score, all defaulting to
 * empty or zero.
 */
package com.drameto.companion.room.pk.bean

import java.io.Serializable

data class PkUserInfo(
    var uid: String = "",           //用户ID
    var teamId: String = "",        //组队ID
    var erbanNo: Long = 0,          //PK用户ID
    var avatar: String = "",        //PK用户头像
    var nick: String = "",          //PK用户昵称
    var score: Long = 0,            //当前PK积分
) : Serializable
