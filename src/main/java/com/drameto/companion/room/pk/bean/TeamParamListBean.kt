/*
 * One team entry in a start-PK request, with an optional id and member uids.
 */
package com.drameto.companion.room.pk.bean

import java.io.Serializable

data class TeamParamListBean(
    var teamId:String? =null,
    var memberUids: List<String> =ArrayList()
):Serializable
