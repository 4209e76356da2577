/*
 * Keeps the gift values of the mic seats in RoomManager.micQueueMap in step with room gift value
 * data. Values are matched by uid from giftValueVos to each seat member's account. In leave mode,
 * seat key -1 uses RoomManager.roomUid instead. GiftValueRepository's timestamp is the shared
 * ordering guard. handleGiftValueEvent, and refreshGiftValues when asked to check, drop data older
 * than the stored time. applyGiftValues overwrites that time unconditionally. sendGiftValueMessage
 * broadcasts a snapshot to the room as a custom message.
 */
package app.gift

import androidx.core.util.forEach
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.drameto.common.utils.LogUtil2 as LogUtil
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.custom.attachment.RoomGiftValueAttachment
import com.drameto.companion.room.giftValue.GiftValueRepository
import com.drameto.companion.room.giftValue.bean.RoomGiftValue
import com.drameto.companion.room.manager.RoomManager
import app.giftvalue.GiftMessageConverter
import gift.GiftValueData

object GiftValueManager {

    var lastUpdateTime = 0L

    /**
     * 清除某个麦位的礼物值
     */
    fun clearGiftValue(
        micPosition: Int
    ) {
        val manager = RoomManager
        // 没有显示礼物值
        if (manager.isShowGiftValue.not()) return

        LogUtil.logDebug(
            "jdoe", "micPosition:" + micPosition +
                    "--leveMode" + manager.isLeaveMode()
        )

        // In leave mode, seat -1 carries the room owner's value (see handleGiftValueEvent), so it
        // is not zeroed here.
        if (micPosition == -1 && manager.isLeaveMode()) {
            LogUtil.logDebug("jdoe", "need not to clear gift value")
        } else {
            updateGiftValue(micPosition, 0)
        }
    }

    /**
     * 更新礼物值
     */
    fun updateGiftValue(micPosition: Int, value: Long) {
        val queueMap = RoomManager.micQueueMap ?: return
        // The size check allows any micPosition below the seat count, including -1. Example: with
        // 9 seats, position 8 passes and 9 returns without change.
        if (queueMap.size() > micPosition) {
            val queue = queueMap[micPosition]
            if (queue?.giftValueData != null) {
                queue.giftValueData?.updateValue(value)
            }
        }
    }

    /**
     * 更新单独的礼物值消息
     */
    fun handleGiftValueEvent(message: GiftMessageConverter?) {
        message ?: return
        val manager = RoomManager
        // 没有显示礼物值
        if (manager.isShowGiftValue.not()) return

        val roomGiftValue = message.roomGiftValue
        if (roomGiftValue == null ||
            roomGiftValue.giftValueVos.isNullOrEmpty()
        ) return

        // A strict comparison, so an event whose time equals the stored time is still applied.
        // refreshGiftValues with a time check skips it.
        if (roomGiftValue.currentTime < GiftValueRepository.instance.timestamp) return

        GiftValueRepository.instance.timestamp = roomGiftValue.currentTime

        val giftValueVos = roomGiftValue.giftValueVos
        if (giftValueVos.isNullOrEmpty()) {
            return
        }

        // If a uid appears twice, the later entry wins.
        val map = HashMap<String?, Long>()
        giftValueVos?.forEach {
            map[it.uid] = it.giftValue
        }

        val queueMap = RoomManager.micQueueMap
        for (index in 0 until queueMap.size()) {
            val queue = queueMap.valueAt(index)
            val key = queueMap.keyAt(index)
            if (queue?.giftValueData != null) {
                // An empty seat drops to 0. The only exception is seat -1 in leave mode, which
                // takes roomUid's value.
                if (queue.chatRoomMember == null) {
                    if (RoomManager.isLeaveMode() && key == -1) {
                        val uid = RoomManager.roomUid
                        val value = map[uid] ?: 0L
                        queue.giftValueData?.updateValue(value)
                    } else {
                        queue.giftValueData?.updateValue(0L)
                    }
                } else {
                    // A member with no account is looked up as "0", and any uid missing from the
                    // map gets 0.
                    val uid = queue.chatRoomMember?.account ?: "0"
                    val value = map[uid] ?: 0L

                    queue.giftValueData?.updateValue(value)
                }
            }
        }
    }

    /**
     * 设置初始的礼物值数据
     */
    fun applyGiftValues(roomGiftValue: RoomGiftValue?) {
        if (roomGiftValue == null) return

        val giftValueVos = roomGiftValue.giftValueVos
        if (giftValueVos.isEmpty()) {
            return
        }

        val queueMap = RoomManager.micQueueMap

        // The stored time is replaced without comparison, so older data applied here moves the
        // guard backwards.
        GiftValueRepository.instance.timestamp = roomGiftValue.getCurrentTime()

        val map = HashMap<String?, Long>()
        giftValueVos.forEach {
            map[it.uid] = it.giftValue
        }

        // Unlike handleGiftValueEvent, this loop leaves members absent from the map and empty
        // seats other than -1 unchanged. It creates GiftValueData where it is missing.
        queueMap.forEach { key, value ->
            if (value?.chatRoomMember != null) {
                val uid = value.chatRoomMember?.account
                if (value.giftValueData == null) {
                    value.giftValueData = GiftValueData()
                }
                val giftValue = map[uid]
                if (giftValue != null) {
                    value.giftValueData?.updateValue(giftValue)
                }
            } else if (value != null && key == -1) {
                if (RoomManager.isLeaveMode()) {
                    val roomUid = RoomManager.roomUid
                    if (value.giftValueData == null) {
                        value.giftValueData = GiftValueData()
                    }
                    value.giftValueData?.updateValue(map[roomUid] ?: 0L)
                }
            }
        }
    }

    /**
     * 刷新某一次全部的礼物值
     */
    fun refreshGiftValues(roomGiftValue: RoomGiftValue?, needCheckTime: Boolean) {
        if (roomGiftValue == null) return
        // When needCheckTime is false, the data is applied whatever its time.
        if (needCheckTime) {
            if (roomGiftValue.currentTime <= GiftValueRepository.instance.timestamp) {
                return
            }
            GiftValueRepository.instance.timestamp = roomGiftValue.currentTime
        } else {
            GiftValueRepository.instance.timestamp = roomGiftValue.currentTime
        }
        // applyGiftValues writes the same timestamp again.
        applyGiftValues(roomGiftValue)
    }

    fun sendGiftValueMessage(roomGiftValue: RoomGiftValue) {
        val manager = RoomManager
        // 没有显示礼物值
        if (manager.isShowGiftValue.not()) return

        val giftAttachment = RoomGiftValueAttachment().also {
            it.roomGiftValue = roomGiftValue
        }
        val roomId = manager.roomId

        val msg = ChatRoomMessageBuilder.createChatRoomCustomMessage(
            roomId,
            giftAttachment
        )
        // The send outcome only reaches GiftValueLogCallback, which logs failures.
        ChatRoomManager.sendMessageWithCallback(
            msg, GiftValueLogCallback()
        )
    }
}
