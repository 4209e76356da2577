/*
 * Serializable state of one PK team: its score, winner flag, last send time, and lists of members,
 * senders and receivers.
 */
package com.drameto.companion.room.pk.bean

import java.io.Serializable

data class TeamsBean
    (
    var teamId:String ="",
    var pkId :String="",
    var score :Long =0,
    var isWinner:Int =0,
    var lastSendTime:Long =0,
    var memberUids: List<String> =ArrayList(),
    var members:List<PkUserInfo> =ArrayList(),
    var senders:List<PkUserInfo> =ArrayList(),
    var receivers:List<PkUserInfo> =ArrayList()
 ):Serializable
