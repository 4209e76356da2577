/*
 * Serializable mutable state of a voice room: its identity, text and images, counters, flags,
 * password, background, block result and welcome-robot settings. Non-null fields start at an empty
 * string, zero or false, and nullable ones start at null.
 */
package com.drameto.companion.room.bean

import java.io.Serializable
import java.util.ArrayList

class RoomInfo : Serializable {
    var uid : String = ""
    var title: String? = null
    var introduction: String? = null
    var backPic: String? = null
    var roomDesc: String? = null
    var avatar: String? = null
    var valid = false
    /**
     * Held as a String here, while RoomInInfo stores roomId as a Long.
     */
    var roomId = ""
    var onlineNum = 0
    var type = 0
    var heat = 0
    var nick: String? = null
    var tagId = 0
    var erbanNo: Long = 0
    var roomPwd: String? = null
    var isHasAnimationEffect = false
    var isPermitRoom = 0
    /**
     * roomTag and tagPict are non-null and start empty, unlike the nullable text fields above.
     */
    var roomTag : String = ""
    var tagPict : String = ""
    var officeUser = 0
    var operatorStatus = 0
    var isFavor = false
    var audioQuality = 0
    var isCloseScreen = false
    var interactivePanel = false
    var showGiftValue = false
    var isKickedRoom = false
    var micUserAvatars: ArrayList<String>? = null
    var cleanScreenTime: Long = 0
    var leaveMode = false
    var hasWelcomeRobot = 0
    var background: BackgroundBean? = null
    var roomBlockResult: RoomBlockResult? = null
    var closeRoomPrizeMsgSwich = false
    var welcomeContent: String? = null
    var welcomeRobotName: String? = null
}
