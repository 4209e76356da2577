/*
 * Request body for starting a PK, sent with its topic, type, duration and teams.
 */
package com.drameto.companion.room.pk.bean

import app.cache.UserCache
import com.drameto.companion.room.manager.RoomManager
import java.io.Serializable

data class StartPkParam(
    var duration :String  ="",
    var pkId:String="",
    var roomUid:String=RoomManager.instance.roomUid,
    var uid :String=UserCache.getCurrentUid(),
    var pkTopic:String,
    var pkType:Int,
    var teamParamList:List<TeamParamListBean> = ArrayList()
): Serializable
