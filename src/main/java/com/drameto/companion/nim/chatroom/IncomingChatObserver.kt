/*
 * Dispatches each batch of incoming chat room messages from the messaging SDK to room state, RTC
 * audio roles and the app's event channels. One pass over the batch handles notifications by
 * changing RoomManager.micQueueMap and calling ChatRoomManager. These cover mic queue changes,
 * member entry and exit, manager changes and blacklist additions. In the same pass, custom
 * messages are routed by their first and second codes to ChatRoomManager publishers, RoomEventBus,
 * EventBus or toasts. Face messages (first 9) and gift messages (first 3, 12, 106) are only
 * collected during the pass. After it, faces are handled in arrival order through delayed singles,
 * and all gifts go to GiftModel in one call.
 */
package com.drameto.companion.nim.chatroom

import android.text.TextUtils
import android.util.SparseArray
import androidx.constraintlayout.core.state.a_2
import androidx.constraintlayout.core.state.e
import app.cache.UserCache
import app.face.FaceAttachmentHandler
import app.gift.GiftValueManager
import app.rtc.RtcEngineManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.ChatRoomQueueChangeType
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.face.FaceInfo
import com.drameto.companion.face.dynamicface.FaceReceiveInfo
import com.drameto.companion.gift.GiftModel
import com.drameto.companion.nim.RoomEventBus
import com.drameto.companion.nim.custom.CustomAttachment
import com.drameto.companion.nim.custom.attachment.ActivityAttachment
import com.drameto.companion.nim.custom.attachment.CarAttachment
import com.drameto.companion.nim.custom.attachment.FaceAttachment
import com.drameto.companion.nim.custom.attachment.FaceGameRollAttachment
import com.drameto.companion.nim.custom.attachment.InvitePkAttachment
import com.drameto.companion.nim.custom.attachment.LeaveModeAttachment
import com.drameto.companion.nim.custom.attachment.LevelUpAttachment
import com.drameto.companion.nim.custom.attachment.RoomBeginAttachment
import com.drameto.companion.nim.custom.attachment.RoomBoxPrizeAttachment
import com.drameto.companion.nim.custom.attachment.RoomGiftValueAttachment
import com.drameto.companion.nim.custom.attachment.RoomQueueMsgAttachment
import com.drameto.companion.nim.custom.attachment.RoomQuitAttachment
import com.drameto.companion.nim.custom.attachment.RoomSysMsgAttachment
import com.drameto.companion.nim.custom.attachment.RoomTipsAttachment
import com.drameto.companion.room.bean.PrizeBean
import com.drameto.companion.room.bean.RoomQueueInfo
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.DocumentUtils
import com.drameto.companion.utils.ToastUtils2
import org.greenrobot.eventbus.EventBus
import io.reactivex.internal.observers.BiConsumerSingleObserver
import java.util.concurrent.TimeUnit
import okhttp3.FaceManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * A singleton, so every registration shares one instance; it keeps no fields, and all per-batch
 * state lives in locals of onEvent.
 */
object
IncomingChatObserver : Observer<List<ChatRoomMessage?>?> {
    override fun onEvent(chatRoomMessages: List<ChatRoomMessage?>?) {
        // The list is force-unwrapped, so a null batch throws; an empty batch returns before any
        // state is touched.
        if (chatRoomMessages!!.isEmpty()) {
            return
        }
        // chatRoom is only an alias for the ChatRoomManager object, which also serves as the lock
        // for OFFER updates below.
        val chatRoom = ChatRoomManager
        // Face and gift messages are gathered here and handled only after the loop, so they are
        // processed after every other message of the same batch, though still in their own arrival
        // order.
        var faceAssetList = ArrayList<ChatRoomMessage?>()
        var isHaveFaceAsset = false
        var giftList = ArrayList<ChatRoomMessage>()
        var isHaveGiftList = false

        for (msg in chatRoomMessages) {
            // The attachment is cast without a type check; a notification whose attachment is of
            // another type ends the call with a ClassCastException.
            if (msg!!.msgType == MsgTypeEnum.notification && msg.attachment != null) {
                val attachment: NotificationAttachment =
                    msg.attachment as NotificationAttachment
                // Queue changes carry the mic slot as key and the member JSON as content; only
                // OFFER (a member is put into a slot) and POLL (a slot is cleared) change state,
                // and other change types are only logged.
                if (attachment.type == NotificationType.ChatRoomQueueChange) {
                    val contentAttachment: ChatRoomQueueChangeAttachment =
                        msg.attachment as ChatRoomQueueChangeAttachment
                    val content: String = contentAttachment.getContent()
                    val key: String = contentAttachment.getKey()
                    val chatRoomQueueChangeType: ChatRoomQueueChangeType? =
                        contentAttachment.getChatRoomQueueChangeType()
                    val time: Long = msg.getTime()
                    LogUtil2.logDebugTagged(
                        "IMNetEaseManager",
                        "chatRoomQueueChangeNotice: type=$chatRoomQueueChangeType,key=$key,content=$content,time=$time"
                    )
                    DocumentUtils.checkData("RoomLog queue change key=" + key + ",更新类型 type =" + contentAttachment.getChatRoomQueueChangeType() + ",content=" + content + "，roomId=" + RoomManager.roomId + ",roomUid=" + RoomManager.roomUid)
                    when (contentAttachment.getChatRoomQueueChangeType()) {
                        ChatRoomQueueChangeType.OFFER -> {
                            val senderExtension: MutableMap<String, Any> =
                                msg.chatRoomMessageExtension.senderExtension
                            // All OFFER work runs under the ChatRoomManager lock;
                            // return@synchronized leaves only this block, so a rejected message is
                            // skipped and the loop goes on with the next one.
                            synchronized(chatRoom) {
                                // Empty content sets RTC client role 2 and skips the message
                                // without touching the queue.
                                if (content.isEmpty()) {
                                    RtcEngineManager.setClientRole(2, "content null")
                                    return@synchronized
                                }
                                val roomMicRoomQueue: SparseArray<*> = RoomManager.micQueueMap
                                // Content must be a JSON object; Gson's parse and asJsonObject
                                // throw rather than return null for malformed or non-object input.
                                val contentJsonObj: JsonObject? =
                                    JsonParser().parse(content).asJsonObject
                                if (contentJsonObj == null) {
                                    RtcEngineManager.setClientRole(
                                        2,
                                        "contentJsonObj nll"
                                    )
                                    return@synchronized
                                }
                                // -10 is the fallback when key is not an integer; e.g. key "3"
                                // gives slot 3, while key "a" leaves -10 and only reaches a slot
                                // if the map has an entry at -10.
                                var micPosition: Int = -10
                                try {
                                    micPosition = key.toInt()
                                } catch (e: Exception) {
                                    DocumentUtils.checkData("upMicroQueue parse micPosition error key == " + key)
                                }
                                // SparseArray.get returns null for an absent key, so an OFFER for
                                // a slot not in micQueueMap changes nothing.
                                val roomQueueInfo: RoomQueueInfo? =
                                    roomMicRoomQueue.get(micPosition) as RoomQueueInfo?
                                if (roomQueueInfo == null) {
                                    return@synchronized
                                }
                                // The new member is built from the JSON and the target slot before
                                // any slot is modified.
                                val upMicMember: ChatRoomMember =
                                    chatRoom.parseChatRoomMember(contentJsonObj, roomQueueInfo)
                                val micSize: Int = roomMicRoomQueue.size()
                                if (micSize > 0) {
                                    LogUtil2.logDebugTagged(
                                        "IMNetEaseManager",
                                        ": upMicroQueue ----------micSize =$micSize"
                                    )
                                    // Clears the incoming account from every slot, the target
                                    // included, so after this OFFER the account sits in one slot
                                    // only; e.g. a user moving from slot 1 to slot 4 has slot 1
                                    // emptied here.
                                    for (i in 0 until micSize) {
                                        val info1: RoomQueueInfo =
                                            roomMicRoomQueue.valueAt(i) as RoomQueueInfo
                                        if (info1.chatRoomMember != null) {
                                            val member: ChatRoomMember? = info1.chatRoomMember
                                            if (member != null && member.account == upMicMember.account) {
                                                info1.chatRoomMember = null
                                            }
                                        }
                                    }
                                }
                                // Because the loop above already cleared the target if it held the
                                // same account, any member still here is someone else; event type
                                // 25 carries that displaced account and the slot before the slot
                                // is overwritten.
                                if (roomQueueInfo.chatRoomMember != null) {
                                    val member: ChatRoomMember? = roomQueueInfo.chatRoomMember
                                    if (member != null && member.account != upMicMember.account) {
                                        val account: String =
                                            roomQueueInfo.chatRoomMember?.account
                                                ?: "0"
                                        val event: RoomEvent = RoomEvent()
                                        event.type = (25)
                                        event.micPosition = (micPosition)
                                        event.account = (account)
                                        chatRoom.getEventProcessor().onNext(event)
                                    }
                                }
                                LogUtil2.logDebugTagged(
                                    "tanzy",
                                    "upMicroQueue: micPosition=" + micPosition + "，--upMicMember nick=" + upMicMember.nick
                                )
                                DocumentUtils.checkData("upMicroQueue: micPosition=" + micPosition + "，--upMicMember nick=" + upMicMember.nick)
                                LogUtil2.logDebugTagged("tanzy", "content == " + content)
                                // The sender's extension map from the message is attached to the
                                // new member, and the member is stored in the slot object held by
                                // micQueueMap, so every reader of the map sees it.
                                upMicMember.extension = (senderExtension)
                                roomQueueInfo.chatRoomMember = upMicMember
                                // For the current user the role is 1 only when local audio is not
                                // muted and the slot's mic info exists and is not muted; every
                                // other combination gives role 2.
                                if (RoomManager.isSelf(upMicMember.account)) {
                                    LogUtil2.logDebugTagged("IMNetEaseManager", "upMicroQueue: setRole")
                                    if (!RtcEngineManager.localAudioMuted) {
                                        val roomMicInfo = roomQueueInfo.roomMicInfo
                                        if (roomMicInfo != null && !roomMicInfo.isMicMute) {
                                            RtcEngineManager.setClientRole(1, "up mic")
                                        } else {
                                            RtcEngineManager.setClientRole(
                                                2,
                                                "up mic close"
                                            )
                                        }
                                    } else {
                                        RtcEngineManager.setClientRole(
                                            2,
                                            "up mic close"
                                        )
                                    }
                                    // After the role change, all remote audio is unmuted unless
                                    // remote audio was muted as a whole.
                                    if (!RtcEngineManager.remoteAudioMuted) {
                                        RtcEngineManager.muteAllRemoteAudio(false, "upMicroQueue")
                                    }
                                } else {
                                    // For another user only that user's remote stream is unmuted,
                                    // keyed by the account parsed as an Int; e.g. account "10025"
                                    // unmutes uid 10025, while a non-numeric account is only
                                    // logged.
                                    if (!RtcEngineManager.remoteAudioMuted) {
                                        try {
                                            RtcEngineManager.muteRemoteAudio(
                                                upMicMember.account.toInt(),
                                                false,
                                                "upMicroQueue"
                                            )
                                        } catch (e: Exception) {
                                            DocumentUtils.checkData("upMicroQueue setMuteRemoteAudioWithUid parse account error == " + upMicMember.account)
                                        }
                                    }
                                }
                                // Event type 9 with slot and account goes to both the event
                                // processor and RoomEventBus, and only after the slot and RTC
                                // state are updated.
                                val account: String? = upMicMember.account
                                val event: RoomEvent = RoomEvent()
                                event.type = (9)
                                event.micPosition = (micPosition)
                                event.account = (account)
                                chatRoom.getEventProcessor().onNext(event)
                                RoomEventBus.postEvent(event)
                            }
                        }

                        // POLL empties slot key; isNotEmpty is checked first so an empty key never
                        // reaches toInt, and the key is compared with the map's entry count, e.g.
                        // key "2" proceeds only when the map holds at least 3 entries.
                        ChatRoomQueueChangeType.POLL -> {
                            val roomMicRoomQueue: SparseArray<*> = RoomManager.micQueueMap
                            if (key.isNotEmpty() && roomMicRoomQueue.size() > key.toInt()) {
                                val roomQueueInfo: RoomQueueInfo =
                                    roomMicRoomQueue[Integer.valueOf(key)] as RoomQueueInfo
                                if (roomQueueInfo.chatRoomMember != null) {
                                    val account: String =
                                        roomQueueInfo.chatRoomMember?.account ?: "0"
                                    // If the removed member is the current user, the RTC role
                                    // drops to 2 before the slot is emptied; noticeDownMic then
                                    // receives the slot key and the account.
                                    if (RoomManager.isSelf(account)) {
                                        RtcEngineManager.setClientRole(2, "mic down")
                                    }
                                    roomQueueInfo.chatRoomMember = null
                                    LogUtil2.logDebugTagged(
                                        "TAG",
                                        "RoomLog downMicroQueue micPosition=" + key + ",account=" + account
                                    )
                                    DocumentUtils.checkData("RoomLog downMicroQueue micPosition=" + key + ",account=" + account)
                                    chatRoom.noticeDownMic(key, account)
                                }
                            }
                        }

                        else -> {
                        }
                    }
                } else if (attachment.type == NotificationType.ChatRoomInfoUpdated) {
                    // Room info updates are handed over as the whole message.
                    chatRoom.handleNotification(msg)
                } else if (attachment.type == NotificationType.ChatRoomMemberIn) {
                    // Member entry uses only the first target account, and the room description
                    // tip is sent before onMemberEnter.
                    chatRoom.sendRoomDescTip(msg)
                    val notification: ChatRoomNotificationAttachment? =
                        attachment as ChatRoomNotificationAttachment?
                    val targets: List<String>? = notification!!.targets
                    val nicks: MutableList<String>? = notification.targetNicks
                    val nick: String? = nicks!![0]
                    chatRoom.onMemberEnter(targets!![0], msg)
                    DocumentUtils.checkData("RoomLog ChatRoomMemberIn: targets=" + targets!![0] + "，roomId=" + RoomManager.roomId + ",roomUid=" + RoomManager.roomUid)
                } else if (attachment.type == NotificationType.ChatRoomMemberExit) {
                    val notification: ChatRoomNotificationAttachment? =
                        attachment as ChatRoomNotificationAttachment?
                    val targets: List<String>? = notification!!.targets
                    // Member exit removes only the first target account from the room.
                    chatRoom.removeMemberFromRoom(targets!![0])
                    DocumentUtils.checkData("RoomLog ChatRoomMemberExit: targets=" + targets!![0] + "，roomId=" + RoomManager.roomId + ",roomUid=" + RoomManager.roomUid)
                } else if (attachment.type == NotificationType.ChatRoomManagerAdd) {
                    val notification: ChatRoomNotificationAttachment? =
                        attachment as ChatRoomNotificationAttachment?
                    val targets: List<String>? = notification!!.targets
                    // Manager additions from a notification pass an empty text, unlike the custom
                    // 20/204 path, which can pass a message for the current user.
                    chatRoom.addManagerMember(targets!![0], "")
                } else if (attachment.type == NotificationType.ChatRoomManagerRemove) {
                    val notification: ChatRoomNotificationAttachment? =
                        attachment as ChatRoomNotificationAttachment?
                    val targets: List<String>? = notification!!.targets
                    // Manager removal re-queries the member with the flag true instead of editing
                    // local state.
                    chatRoom.queryMember(targets!![0], true)
                } else if (attachment.type == NotificationType.ChatRoomMemberBlackAdd) {
                    val notification: ChatRoomNotificationAttachment? =
                        attachment as ChatRoomNotificationAttachment?
                    val targets: List<String>? = notification!!.targets
                    // A blacklist addition is handled as a queue change for the first target
                    // account.
                    chatRoom.postQueueChange(targets!![0])
                } else if (attachment.type == NotificationType.ChatRoomMyRoomRoleUpdated) {
                }
            } else if (msg.msgType == MsgTypeEnum.custom) {
                LogUtil2.logDebugTagged("TAG", ":  msg.attachment=" + msg.attachment)
                // Custom messages without an attachment are skipped, and continue moves to the
                // next message of the batch.
                if (msg.attachment == null) {
                    continue
                }
                val msgAttachment: CustomAttachment = msg!!.attachment as CustomAttachment
                LogUtil2.logDebugTagged(
                    "tanzy",
                    "MsgTypeEnum.custom:first= " + msgAttachment.getFirst() + ",second=" + msgAttachment.getSecond()
                )
                DocumentUtils.checkData("IMNetEaseManager MsgTypeEnum.custom:first= " + msgAttachment.getFirst() + ",second=" + msgAttachment.getSecond())
                // Publishing here depends only on the first code (2, 12, 16, 18, 104, or 3 unless
                // second is 32) and is independent of the dispatch below, so e.g. a first-12
                // message is both published now and queued for GiftModel.
                if (msgAttachment.getFirst() == 3 && msgAttachment.getSecond() != 32 ||
                        msgAttachment.getFirst() == 2 || msgAttachment.getFirst() == 16 ||
                        msgAttachment.getFirst() == 12 || msgAttachment.getFirst() == 18
                        || msgAttachment.getFirst() == 104) {
                    chatRoom.publishMessage(msg)
                }
                val second: Int = msgAttachment.getSecond()
                LogUtil2.logDebugTagged(
                    "IMNetEaseManager",
                    ": chatRoomMessages---custom:first=" + msgAttachment.getFirst() + "--second=" + second
                )
                // Dispatch on the first code; first codes with no branch get no handling beyond
                // the publish check above.
                when (msgAttachment.getFirst()) {
                    // Gift messages are deferred to the single GiftModel call after the loop.
                    3, 12, 106 -> {
                        giftList.add(msg)
                        isHaveGiftList = true
                    }

                    // Subtype 81 posts the queue event only when the message names the current
                    // user; 82 posts the current user's slot as found by findMicKey and publishes
                    // the message on every client.
                    8 -> {
                        val queueAttachment: RoomQueueMsgAttachment = msgAttachment as RoomQueueMsgAttachment
                        val currentUid: String? = UserCache.getCurrentUid()
                        if (msgAttachment.getSecond() == 81) {
                            if (queueAttachment.uid == currentUid) {
                                val uid: String = queueAttachment.uid
                                val position: Int = queueAttachment.micPosition
                                chatRoom.postQueueEvent(position, uid)
                            }
                        } else if (msgAttachment.getSecond() == 82) {
                            if (queueAttachment.uid == currentUid) {
                                val position: Int = RoomManager.findMicKey(currentUid)
                                chatRoom.postMicPosition(position)
                            }
                            chatRoom.publishMessage(msg)
                        }
                    }

                    // Face messages are deferred to the pass after the loop.
                    9 -> {
                        faceAssetList.add(msg)
                        isHaveFaceAsset = true
                    }

                    15 -> {
                        val carAttachment: CarAttachment = msgAttachment as CarAttachment
                        // Only subtype 159 is forwarded, as event type 33 carrying both the
                        // attachment and the message.
                        if (second == 159) {
                            val event: RoomEvent = RoomEvent()
                            event.type = (33)
                            event.attachment = (carAttachment)
                            event.chatRoomMessage = (msg)
                            chatRoom.getEventProcessor()
                                .onNext(event)
                        }
                    }

                    18 -> {
                        // 181 emits event type 40 with no payload and 182 asks for a refresh; the
                        // casts only assert the attachment type.
                        if (second == 181) {
                            msgAttachment as RoomQueueMsgAttachment
                            val event: RoomEvent = RoomEvent()
                            event.type = (40)
                            chatRoom.getEventProcessor().onNext(event)
                        } else if (second == 182) {
                            msgAttachment as RoomQueueMsgAttachment
                            chatRoom.postRefresh()
                        }
                    }

                    20 -> {
                        // Subtype 202 is published only when the room's audioQuality is 2;
                        // otherwise it falls through every test below to postCustomAttachment, as
                        // unlisted subtypes do.
                        if (second == 202 && RoomManager.roomInfo?.audioQuality == 2) {
                            chatRoom.publishMessage(msg)
                        } else if (second == 201) {
                            if (RoomManager.isEnabled) {
                                // Subtype 201 publishes a locally built tip message when
                                // RoomManager.isEnabled is set, not the received message.
                                val tipMessage: ChatRoomMessage = ChatRoomMessageBuilder.createTipMessage("礼物特效")
                                tipMessage.content = "礼物特效"
                                chatRoom.publishMessage(tipMessage)
                            }
                        } else if (second == 204) {
                            // 204 takes one action in order: a toast for tipsType 1 aimed at the
                            // current user, a manager addition for role 1 or 2, a member query for
                            // role 3 or 4, otherwise a toast if targetToast is non-empty and aimed
                            // at the current user; the message is published in every case.
                            val tipsAttachment: RoomTipsAttachment = msgAttachment as RoomTipsAttachment
                            var contentStr = ""
                            if (tipsAttachment.tipsType == 1 && UserCache.getCurrentUid() == tipsAttachment.targetUid) {
                                ToastUtils2.showToastSafe(tipsAttachment.targetToast)
                            } else if (tipsAttachment.role == 1 || tipsAttachment.role == 2) {
                                if (UserCache.getCurrentUid() == tipsAttachment.targetUid) {
                                    // Only the current user's own member type is stored, and only
                                    // then is contentStr set; for any other target
                                    // addManagerMember gets an empty string.
                                    RoomManager.emptyMember.roomMemberType = (tipsAttachment.role)
                                    contentStr = if (RoomManager.emptyMember.roomMemberType == 1) "你被设置为房间超级管理员" else "你被设置为房间管理员"
                                }
                                chatRoom.addManagerMember("" + tipsAttachment.targetUid, contentStr)
                            } else if (tipsAttachment.role == 3 || tipsAttachment.role == 4) {
                                chatRoom.queryMember(tipsAttachment.targetUid, true)
                            } else if (tipsAttachment.targetToast.isNotEmpty() && UserCache.getCurrentUid() == tipsAttachment.targetUid) {
                                ToastUtils2.showToastSafe(tipsAttachment.targetToast)
                            }
                            chatRoom.publishMessage(msg)
                        } else if (second == 207) {
                            val tipsAttachment: RoomTipsAttachment = msgAttachment as RoomTipsAttachment
                            // 207 updates the local room introduction only when the target uid is
                            // the room's uid; nothing is published.
                            if (RoomManager.roomInfo != null &&
                                    tipsAttachment.targetUid == RoomManager.roomInfo?.uid) {
                                RoomManager.roomInfo?.introduction = tipsAttachment.tips
                            }
                        } else {
                            chatRoom.postCustomAttachment(msgAttachment)
                        }
                    }

                    26 -> if (second == 263) {
                        LogUtil2.logDebugTagged("公屏", "CustomAttachment.CUSTOM_MSG_SUB_BOX_ALL_ROOM")
                        // Box prize broadcasts are skipped when closeRoomPrizeMsgSwich is true; a
                        // null roomInfo counts as not closed, because null != true.
                        if (RoomManager.roomInfo?.closeRoomPrizeMsgSwich != true) {
                            val prizeAttachment: RoomBoxPrizeAttachment = msg.attachment as RoomBoxPrizeAttachment
                            // Each prize is logged as JSON, and the message is published only when
                            // the prize list is non-empty.
                            if (prizeAttachment.msgList.isNotEmpty()) {
                                for (bean: PrizeBean in prizeAttachment.msgList) {
                                    LogUtil2.logDebugTagged("RoomBoxPrizeAttachment", "prize -> " + Gson().toJson(bean) + "\n")
                                }
                                chatRoom.publishMessage(msg)
                            }
                            if (!prizeAttachment.sendMessage) {
                                prizeAttachment.uid == UserCache.getCurrentUid()
                            }
                        }
                    }

                    // The is-check guards the cast, and a null roomGiftValue skips the refresh.
                    42 -> if (second == 421 && msg.attachment is RoomGiftValueAttachment) {
                        val attachment: RoomGiftValueAttachment? =
                            msg.attachment as RoomGiftValueAttachment?
                        if (attachment!!.roomGiftValue != null) {
                            GiftValueManager.refreshGiftValues(
                                attachment!!.roomGiftValue,
                                true
                            )
                        }
                    }

                    43 -> if (second == 431) {
                        val leaveModeAttachment: LeaveModeAttachment = msg.attachment as LeaveModeAttachment
                        // Subtype 431 updates the member's nick, gender and avatar from the
                        // attachment.
                        chatRoom.updateMemberInfo(leaveModeAttachment.nick, leaveModeAttachment.gender, leaveModeAttachment.avatar)
                    }

                    46 -> {
                        // A system message is published only when its text is non-empty.
                        val roomSysMsg = (msg.attachment as RoomSysMsgAttachment).msg
                        if (!roomSysMsg.isEmpty()) {
                            chatRoom.publishMessage(msg)
                        }
                    }

                    53 -> if (second == 531) {
                        // 531 posts the sound with code 82 and 534 with code 84; other subtypes do
                        // nothing.
                        chatRoom.postSound(msg.attachment as LevelUpAttachment, 82)
                    } else if (second == 534) {
                        chatRoom.postSound(msg.attachment as LevelUpAttachment, 84)
                    }

                    62 -> {
                        // Each of 620, 621 and 622 is forwarded with its own code; only 621 is
                        // also published.
                        if (second == 620) {
                            chatRoom.postRecentMessage(msg, 620)
                        } else if (second == 621) {
                            chatRoom.postRecentMessage(msg, 621)
                            chatRoom.publishMessage(msg)
                        } else if (second == 622) {
                            chatRoom.postRecentMessage(msg, 622)
                        }
                    }

                    92 -> if (second == 920) {
                        val activityAttachment: ActivityAttachment = msgAttachment as ActivityAttachment
                        // A visible activity message is published only on the client whose current
                        // uid matches the attachment's uid; an invisible one is published on every
                        // client.
                        if (activityAttachment.isVisible) {
                            if (activityAttachment.uid == UserCache.getCurrentUid()) {
                                chatRoom.publishMessage(msg)
                            }
                        } else {
                            chatRoom.publishMessage(msg)
                        }
                    }

                    97 -> {
                        // Event type 970 goes only to RoomEventBus, not to the event processor.
                        val event: RoomEvent = RoomEvent()
                        event.type = (970)
                        event.attachment = (msgAttachment)
                        RoomEventBus.postEvent(event)
                    }

                    98 -> chatRoom.postMessage(msg, 98)

                    100 -> {
                        // The attachment itself, not a RoomEvent, is posted on the default
                        // EventBus.
                        EventBus.getDefault().post(msg.attachment as RoomBeginAttachment)
                    }

                    700 -> {
                        // For the invited user, 7004 and 7005 only show a toast and other subtypes
                        // are forwarded with the sender uid; for other users only 7006 counts,
                        // with one toast per entry of targetUids equal to the current uid.
                        val attachment: InvitePkAttachment = msgAttachment as InvitePkAttachment
                        if (attachment.dataInfo.targetUid == UserCache.getCurrentUid()) {   //被邀请方处理
                            if (second == 7004) {
                                ToastUtils2.showToastSafe("该连线已失效")
                            } else if (second == 7005) {
                                ToastUtils2.showToastSafe("参加连线资格已被取消")
                            } else {
                                chatRoom.postMessageWithDesc(msg, second, attachment.dataInfo.sendUid)
                            }
                        } else if (second == 7006) {
                            val targetUids = attachment.dataInfo.targetUids
                            for (i in targetUids.indices) {
                                if (targetUids[i] == UserCache.getCurrentUid()) {
                                    ToastUtils2.showToastSafe("连线已取消~！")
                                }
                            }
                        }
                    }

                    800 -> {
                        // A quit message removes that uid from lastTimeMap.
                        val uid: String = (msgAttachment as RoomQuitAttachment).uid
                        RoomManager.lastTimeMap.remove(uid)
                    }
                }
            } else if (msg!!.msgType == MsgTypeEnum.text) {
                LogUtil2.logDebugTagged("tanzy", "text message ")
                chatRoom.publishMessage(msg)
            }
        }

        // FaceAttachmentHandler.handleAttachment sees every collected face message before its
        // subtype is checked.
        if (isHaveFaceAsset) {//有表情包消息
            if (faceAssetList.isNotEmpty()) {
                for (i in faceAssetList.indices) {
                    val msg2 = faceAssetList[i]
                    if (msg2!!.msgType == MsgTypeEnum.custom && msg2.attachment != null) {
                        val msgAttachment: CustomAttachment = msg2.attachment as CustomAttachment
                        FaceAttachmentHandler.handleAttachment(msgAttachment)
                        if (msgAttachment.getFirst() == 9) { // 表情包
                            if (msgAttachment.getSecond() == 91) {
                                val attachment: FaceAttachment = msgAttachment as FaceAttachment
                                val faceReceiveInfos: List<FaceReceiveInfo> = attachment.faceReceiveInfos
                                // Only the first receive info is examined; an empty list moves to
                                // the next collected message via continue.
                                if (faceReceiveInfos.isEmpty()) {
                                    continue
                                }
                                val receiveInfo: FaceReceiveInfo = faceReceiveInfos[0]
                                val faceId: Int = receiveInfo.faceId
                                // faceList may be null, in which case no face matches and the
                                // message is not scheduled.
                                val faceInfos: List<FaceInfo>? = FaceManager.faceList
                                val faceInfo: FaceInfo? = faceInfos?.find { it.id == faceId }
                                // The message goes through the delayed single only when faceId
                                // matches a listed face and result indexes exist. The single has a
                                // 3000 ms delay and is subscribed on the io scheduler.
                                if (faceInfo != null && !receiveInfo.resultIndexes.isNullOrEmpty()) {
                                    Single.just(msg2)
                                            .delay(3000, TimeUnit.MILLISECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(BiConsumerSingleObserver(e.r))
                                }

                            } else if (msgAttachment.getSecond() == 92) {
                                val attachment: FaceGameRollAttachment = msgAttachment as FaceGameRollAttachment
                                // A game roll is delayed only when it has a non-empty result, with
                                // a 3200 ms delay instead of 3000 ms.
                                if (!TextUtils.isEmpty(attachment.result)) {
                                    Single.just(msg2)
                                            .delay(3200, TimeUnit.MILLISECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(BiConsumerSingleObserver(a_2.l))
                                }
                            }
                        }
                    }
                }
            }
        }

        // All gift messages of the batch go to GiftModel as one list in arrival order; a batch
        // with none makes no call.
        if (isHaveGiftList) {
            LogUtil2.logDebugTagged("tanzy", "gift message add to giftModel giftMessages=$giftList")
            GiftModel.getInstance().onReceiveChatRoomMessages(giftList)

        }

    }
}
