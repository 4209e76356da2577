/*
 * Carries one room event: an integer type plus optional payload fields that stay null unless the
 * sender fills them. Several alias properties read and write the same backing fields, so code
 * using different names sees one value.
 */
package com.drameto.companion.room.manager

import com.drameto.companion.gift.bean.GiftReceiveInfo
import com.drameto.companion.nim.custom.CustomAttachment
import com.drameto.companion.room.bean.RoomQueueInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

/**
 * Room event posted on ChatRoomManager's processors, RoomEventBus and the app event bus. type is
 * the event code.
 */
class RoomEvent(var type: Int = 0) {
    var account: String? = null
    var micPosition: Int = 0
    var attachment: CustomAttachment? = null
    var chatRoomMessage: ChatRoomMessage? = null
    var giftReceiveInfo: GiftReceiveInfo? = null
    var multiGiftReceiveInfo: GiftReceiveInfo? = null
    var multiLuckyGiftReceiveInfos: List<GiftReceiveInfo>? = null
    var speakers: List<Int>? = null
    var kickOutEvent: ChatRoomKickOutEvent? = null
    var toastTips: String? = null
    var queueInfo: RoomQueueInfo? = null

    // Other names the callers use for the same fields.
    var kind: Int
        get() = type
        set(value) { type = value }
    /**
     * Writing kind, event or type changes all three and code as well, because they all share the
     * type field.
     */
    var event: Int
        get() = type
        set(value) { type = value }
    /**
     * Read-only; the type can be changed only through type, kind or event.
     */
    val code: Int
        get() = type
    val message: ChatRoomMessage?
        get() = chatRoomMessage
    val micPositions: List<Int>?
        get() = speakers
    /**
     * Reads multiLuckyGiftReceiveInfos, not multiGiftReceiveInfo, which holds a single
     * GiftReceiveInfo.
     */
    val giftReceiveInfoList: List<GiftReceiveInfo>?
        get() = multiLuckyGiftReceiveInfos

}
