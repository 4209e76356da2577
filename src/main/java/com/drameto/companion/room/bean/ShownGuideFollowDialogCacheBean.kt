/*
 * Serializable record of a date string and the room ids stored with it.
 */
package com.drameto.companion.room.bean

import java.io.Serializable
import java.util.ArrayList

data class ShownGuideFollowDialogCacheBean(
    var date: String,
    var roomIdList: ArrayList<String>
) : Serializable
