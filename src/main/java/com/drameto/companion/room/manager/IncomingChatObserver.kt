/*
 * Receives batches of incoming chat room messages and routes the custom ones to room listeners.
 * Any message whose session differs from RoomCache.roomId is dropped first. For custom messages,
 * the sub-type selects either a gift banner event, pushed to ChatRoomManager's mic event
 * processor, or a republished message. A separate check on the main type handles box prize
 * notices, filtered by their uid and by the room's prize-message switch. Messages of other types
 * are not routed anywhere.
 */
package com.drameto.companion.room.manager

import app.cache.UserCache
import app.callback.CallbackDispatcher
import com.alibaba.fastjson.JSON
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.custom.CustomAttachment
import com.drameto.companion.nim.custom.attachment.RoomBoxPrizeAttachment
import com.drameto.companion.room.bean.RoomInfo
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

object IncomingChatObserver : Observer<List<ChatRoomMessage>> {
    override fun onEvent(messageList: List<ChatRoomMessage>) {
        // An empty batch returns at once, before any session lookup.
        if (messageList.isEmpty()) return
        if (messageList.isEmpty()) {
            LogUtil2.logDebugTagged("PublicChatHallDataMgr", ":isListEmpty ")
            return
        }
        var needClear: Boolean
        for (message in messageList) {
            // Reset for each message so that skipping one message does not affect the next.
            needClear = false
            if (message != null) {
                val sessionId: String = message.sessionId
                val currentSessionId: String = RoomCache.roomId
                // Skip messages that belong to another session
                needClear = sessionId.isNotEmpty() && currentSessionId.isNotEmpty() && currentSessionId != sessionId
            }
            if (needClear) {
                continue
            }
            if (message.msgType == MsgTypeEnum.custom) {
                if (message.attachment == null) {
                    LogUtil2.logDebugTagged("PublicChatHallDataMgr", ":attachment is null")
                    continue
                }
                //处理消息
                val customAttachment = message.attachment as CustomAttachment?
                val msgType = customAttachment!!.second
                LogUtil2.logInfo(
                    "dealChatMessage",
                    "PublicChatHallDataManager 自定义消息:" + JSON.toJSONString(customAttachment)
                )
                // This routing looks only at the sub-type in second, so these branches run
                // whatever the main type is.
                when (msgType) {
                    CustomAttachment.CUSTOM_MSG_BANNER_SEND_GIFT -> {
                        // PublishProcessor hands the event on this thread, only to subscribers
                        // present at that moment. This branch sets type 971 and the next one sets
                        // 972, so subscribers tell the two apart by type and then read the
                        // attachment.
                        val processor: PublishProcessor<RoomEvent> = ChatRoomManager.getMicEventProcessor()
                        val event: RoomEvent = RoomEvent()
                        event.type = 971
                        event.attachment = (customAttachment)
                        processor.onNext(event)
                    }
                    CustomAttachment.SENDGIFT_LEAVEWORD_BANNER_SECOND -> {
                        val processor: PublishProcessor<RoomEvent> = ChatRoomManager.getMicEventProcessor()
                        val event: RoomEvent = RoomEvent()
                        event.type = 972
                        event.attachment = (customAttachment)
                        processor.onNext(event)
                    }
                    CustomAttachment.SENDGIFT_LEAVEWORD_SECOND -> {
                        ChatRoomManager.publishMessage(message)
                    }
                }

                // This check runs after the sub-type routing, so a single message can take a
                // branch above and a branch here.
                if (customAttachment.first == CustomAttachment.CUSTOM_MSG_BOX) { //宝箱相关消息
                    when (customAttachment.second) {
                        CustomAttachment.CUSTOM_MSG_SUB_BOX_ALL_ROOM -> {
                            val prizeAttachment = message.attachment as RoomBoxPrizeAttachment?
                            if (!prizeAttachment!!.sendMessage && prizeAttachment.uid != UserCache.getCurrentUid()) {
                                continue
                            }
                            val roomInfo: RoomInfo? = RoomManager.roomInfo
                            // When the room's closeRoomPrizeMsgSwich is on, the notice is dropped.
                            // When there is no room info, it still goes through.
                            if (roomInfo != null && roomInfo.closeRoomPrizeMsgSwich) {
                                continue
                            }
                            // The dispatcher runs on the io scheduler and its emissions are
                            // discarded. With ON_ERROR_MISSING, any error goes to RxJava's global
                            // error handler.
                            ObservableCreate(CallbackDispatcher(prizeAttachment, 17))
                                .subscribeOn(Schedulers.io())
                                .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                        }
                        // Applies the same two filters as above, with debug logs, and then posts
                        // the message with code 49 rather than with its own sub-type.
                        264 -> {
                            val prizeAttachment = message.attachment as RoomBoxPrizeAttachment?
                            if (!prizeAttachment!!.sendMessage && prizeAttachment.uid != UserCache.getCurrentUid()) {
                                LogUtil2.logDebugTagged(
                                    "PublicChatHallDataMgr",
                                    ": prizeAttachment2.sendMessage=" + prizeAttachment.sendMessage
                                            + ",prizeAttachment2.uid =" + prizeAttachment.uid
                                            + ",UserInfoManager.INSTANCE.currentUid()=" + UserCache.getCurrentUid()
                                )
                                continue
                            }
                            val roomInfo: RoomInfo? = RoomManager.roomInfo
                            if (roomInfo != null && roomInfo.closeRoomPrizeMsgSwich) {
                                LogUtil2.logDebugTagged("PublicChatHallDataMgr", ": close")
                                continue
                            }
                            LogUtil2.logDebugTagged("PublicChatHallDataMgr", ":noticeRoomEvent BOX_NOTIFY ")
                            ChatRoomManager.postMessage(message, 49)
                        }

                        // This sub-type is posted without any filtering.
                        272 -> {
                            ChatRoomManager.postMessage(message, 272)
                        }
                    }
                }
            } else {
                val notificationAttachment = message.attachment as NotificationAttachment?
            }
        }
    }
}
