/*
 * Serializable pairing of a mic slot's info with the chat room member on it, plus gender, headwear
 * effects and gift value data.
 */
package com.drameto.companion.room.bean

import android.annotation.SuppressLint

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember

import mic.RoomMicInfo

import java.io.Serializable

import gift.GiftValueData

data class RoomQueueInfo(
    var roomMicInfo: RoomMicInfo? = null,
    var chatRoomMember: ChatRoomMember? = null,
    var gender: Int = 0,
    var magicHeadwearEffect: String? = null,
    var magicHeadwearEffectSvga: String? = null,
    var giftValueData: GiftValueData? = GiftValueData()
) : Serializable {
    /**
     * A member function, not a second constructor: it overwrites just these two fields on an
     * existing instance.
     */
    @SuppressLint("NotConstructor")
    fun RoomQueueInfo(roomMicInfo: RoomMicInfo?, chatRoomMember: ChatRoomMember?) {
        this.roomMicInfo = roomMicInfo
        this.chatRoomMember = chatRoomMember
    }

    /**
     * Only the mic info and member are printed.
     */
    override fun toString(): String {
        return "{mRoomMicInfo=$roomMicInfo, chatRoomMember=$chatRoomMember}"
    }
}
