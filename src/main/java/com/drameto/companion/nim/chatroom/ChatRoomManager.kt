/*
 * Bridges the NIM chat-room SDK and the app's room state held in RoomManager. When the object is
 * first touched, it registers SDK observers for incoming messages, kick-outs and online status. It
 * turns room notifications, member entries and exits and mic changes into RoomEvent objects. Most
 * of these go out on a lazily created PublishProcessor; some go on RoomEventBus, and chat messages
 * go on a PublishSubject. It also builds cold Rx Singles for sending messages, querying members
 * and reading mic info. Many methods both read and mutate RoomManager fields (roomInfo,
 * micQueueMap, onlineMembers, lastTimeMap), so the order of updates before posting an event
 * matters to subscribers.
 */
package com.drameto.companion.nim.chatroom

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.util.SparseArray
import app.network.api.Callback
import app.cache.UserCache
import chatsupport.ManagerAddObserver
import chatsupport.MessageSource
import chatsupport.MessageSuccess
import chatsupport.MicInfoSource
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.util.Entry
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.isValidValue
import com.drameto.companion.nim.RoomEventBus
import com.drameto.companion.nim.custom.CustomAttachment
import com.drameto.companion.nim.custom.attachment.LevelUpAttachment
import com.drameto.companion.nim.custom.attachment.RoomQueueMsgAttachment
import com.drameto.companion.nim.custom.attachment.RoomTipsAttachment
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.bean.RoomQueueInfo
import com.drameto.companion.room.giftValue.GiftValueRepository
import com.drameto.companion.room.manager.RoomCache
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.DocumentUtils
import activity.ActivityHelper
import app.gift.GiftValueManager
import handlers.MemberSource
import handlers.MessageError
import handlers.MessageFlatMapper
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.BiConsumerSingleObserver
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.PublishSubject
import imageloader.ChatMessageUtils
import mic.RoomMicInfo
import app.rtc.RtcEngineManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * A single shared object. Its init block runs on first access, so any call into it, including
 * reading instance, registers the SDK observers.
 */
object ChatRoomManager {
    /**
     * Returns the object itself, so Java callers using getInstance() reach the same singleton and
     * trigger the same one-time init.
     */
    @JvmStatic
    val instance: ChatRoomManager
        get() = this

    // 房间排麦信息
    @JvmField
    var roomQueueInfo: RoomQueueInfo? = null

    /**
     * Time in milliseconds of the last member-entry message that passed the throttle in
     * onMemberEnter. It is compared against the current time to hide low-level entries that arrive
     * within 1000 ms of each other.
     */
    @JvmField
    var lastMessageTime: Long = 0

    /**
     * Declared lateinit but assigned StatusCode.INVALID at the end of init, so it is set before
     * any method of the object can run.
     */
    lateinit var connectionStatus: StatusCode

    /**
     * Wraps only a type into a RoomEvent and pushes it to the event processor. chatRoomInfoUpdate
     * uses it to announce which room property changed.
     */
    fun postRoomEvent(type: Int) {
        LogUtil2.debugTagged("tanzy", "post room event type == $type")
        val event = RoomEvent().apply {
            this.type = type
        }
        getEventProcessor().onNext(event)
    }

    fun postSound(attachment: LevelUpAttachment, type: Int) {
        val event = RoomEvent().apply {
            this.type = type
            this.attachment = attachment
        }
        getEventProcessor().onNext(event)
    }

    /**
     * Announces a member entering or leaving. onMemberEnter passes true with the entry message.
     * removeMemberFromRoom passes false with no message.
     */
    fun postMessageEvent(
        flag: Boolean,
        account: String,
        message: ChatRoomMessage?
    ) {
        val event = RoomEvent().apply {
            this.account = account
            // A null message leaves chatRoomMessage at whatever RoomEvent holds by default.
            message?.let {
                chatRoomMessage = it
            }
            // true maps to event type 22 and false to 23.
            type = if (flag) {
                22
            } else {
                23
            }
        }
        getEventProcessor().onNext(event)
    }

    /**
     * Uses event type 3, the same type postChatMessage uses. This event carries an attachment
     * instead of a chatRoomMessage, so subscribers must check which field is set.
     */
    fun postCustomAttachment(msg: CustomAttachment) {
        val event = RoomEvent().apply {
            type = 3
            attachment = msg
        }
        getEventProcessor().onNext(event)
    }

    /**
     * 根据json转化ChatRoomMember，并更新麦位信息
     */
    fun parseChatRoomMember(
        jsonObject: JsonObject,
        roomQueueInfo: RoomQueueInfo
    ): ChatRoomMember {
        // Builds a fresh member from the JSON but writes gender and headwear fields into the
        // passed roomQueueInfo as a side effect.
        val member: ChatRoomMember = ChatRoomMember()
        if (jsonObject.has("uid")) {
            // uid is read as an int and turned into text, so {"uid": 123} gives account "123".
            member.account = jsonObject.get("uid").asInt.toString()
        }
        if (jsonObject.has("nick")) {
            member.nick = jsonObject.get("nick").asString
        }
        if (jsonObject.has("avatar")) {
            member.avatar = jsonObject.get("avatar").asString
        }
        // gender is left untouched when the key is absent, so a reused RoomQueueInfo keeps its
        // previous gender.
        if (jsonObject.has("gender")) {
            roomQueueInfo.gender = jsonObject.get("gender").asInt
        }
        // Both headwear fields are reset to null when their keys are missing. Because
        // RoomQueueInfo objects are reused per seat, this stops a previous occupant's effect from
        // carrying over.
        if (jsonObject.has("magicHeadwearEffect")) {
            roomQueueInfo.magicHeadwearEffect = jsonObject.get("magicHeadwearEffect").asString
        } else {
            roomQueueInfo.magicHeadwearEffect = null
        }

        if (jsonObject.has("magicHeadwearEffectSvga")) {
            roomQueueInfo.magicHeadwearEffectSvga = jsonObject.get("magicHeadwearEffectSvga").asString
        } else {
            roomQueueInfo.magicHeadwearEffectSvga = null
        }
        return member
    }

    @SuppressLint("CheckResult")
    fun queryMember(account: String, queryUserCard: Boolean) {
        // An empty account returns without querying or calling any consumer.
        if (account.isEmpty()) {
            return
        }
        val list: MutableList<String> = ArrayList(1)
        list.add(account)
        // The Disposable is not kept. MemberQueryConsumer receives the one-element result together
        // with queryUserCard and the account.
        queryChatRoomMembers(list).subscribe(MemberQueryConsumer(queryUserCard, account))
    }

    fun sendRoomTips(
        roomId: String,
        tips: String?,
        targetUid: String,
        targetNick: String?,
        extType: Int,
        msgSubType: Int
    ): Single<ChatRoomMessage> {
        LogUtil2.debugTagged("IMNetEaseManager", ":CustomAttachment CUSTOM_MSG_UPDATE_ROOM_INFO_NOTICE===")

        // Every room tip built here uses attachment codes 20 and 204; only the tip fields below
        // vary per call.
        val attachment =
            RoomTipsAttachment(20, 204)
        attachment.setTips(tips)
        attachment.setTargetUid(targetUid)
        attachment.setTargetToast(targetNick)
        attachment.setRole(extType)
        attachment.setTipsType(msgSubType)

        var message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment)
        // The tip is pushed to the local message subject right away (unless isBlockedMessage
        // rejects it). Sending to the server only happens when the returned cold Single is
        // subscribed, so a caller that never subscribes still sees the tip locally.
        publishMessage(message)
        return buildMessageSingle(message)
    }

    @SuppressLint("CheckResult")
    fun chatRoomInfoUpdate(
        extension: Map<String, Any?>,
        gson: Gson
    ) {
        // A non-string value under "roomInfo" makes this cast throw. A missing key yields null and
        // skips the update.
        val roomInfoUpdate = extension["roomInfo"] as String?
        var type: Int = 10
        LogUtil2.logInfo("tanzy","房间信息更新:roomInfoUpdate $roomInfoUpdate,type=$type")

        val roomManager: RoomManager = RoomManager
        val currentRoom: RoomInfo? = roomManager.roomInfo
        // The update needs a non-empty payload and a current room. Without both, roomInfo is not
        // touched and no event is posted.
        if (roomInfoUpdate != null && roomInfoUpdate.isNotEmpty() && currentRoom != null) {
            val newRoomInfo: RoomInfo? = gson.fromJson(roomInfoUpdate, RoomInfo::class.java)
            // Gson can return null, for example for the literal text "null"; then nothing changes.
            newRoomInfo ?: return
            // 需要客户端情况处理数据
            newRoomInfo.isFavor = currentRoom.isFavor // 是否收藏
            newRoomInfo.introduction = currentRoom.introduction
            // The labelled do-while(false) serves as a breakable block. Because the checks form
            // one else-if chain, only the first difference found sets the type. For example, if
            // title and avatar both change, type becomes 1005, not 1006. If nothing differs, type
            // stays 10.
            runnable@ do {
                // A room type change wins over all other checks. For the background, the chain
                // below treats it as unchanged only when both values are null or they are equal. A
                // new null against an old non-null, or any unequal pair, falls to type 1003.
                if (roomManager.roomType != newRoomInfo.type) {
                    type = 1002
                } else if ((newRoomInfo.background != null || currentRoom.background == null) && (newRoomInfo.background == null || newRoomInfo.background!!.equals(
                        currentRoom.background
                    ))
                ) {
                    if (currentRoom.cleanScreenTime != newRoomInfo.cleanScreenTime) {
                        // Besides setting the type, a changed cleanScreenTime clears the in-memory
                        // chat messages before the event is posted.
                        type = 1004
                        // 清屏了 清除当前房间内存中消息
                        roomManager.resetChatMessages(true)
                    } else if (currentRoom.title != newRoomInfo.title) {
                        type = 1005
                    } else if (currentRoom.avatar != newRoomInfo.avatar) {
                        type = 1006
                    } else if (currentRoom.roomPwd != newRoomInfo.roomPwd) {
                        type = 1007
                    } else if (currentRoom.showGiftValue != newRoomInfo.showGiftValue) {
                        type = 1008
                    } else if (currentRoom.closeRoomPrizeMsgSwich != newRoomInfo.closeRoomPrizeMsgSwich) {
                        type = 1010
                    } else if (currentRoom.isCloseScreen != newRoomInfo.isCloseScreen) {
                        type = 1012
                    } else if (currentRoom.leaveMode != newRoomInfo.leaveMode) {
                        type = 1016
                    } else if (currentRoom.interactivePanel != newRoomInfo.interactivePanel) {
                        type = 1017
                    }

                } else {
                    type = 1003
                    break@runnable
                }

            } while (false)
            // For a change in isCloseScreen (type 1012), the code checks whether any live
            // activity's component name contains "VoiceRoomActivity". A tip message is pushed only
            // when none is found.
            if (type == 1012) {
                var isRoomPage = false
                val activities: MutableList<WeakReference<Activity>> = ActivityHelper.activities
                val iter: MutableIterator<WeakReference<Activity>> = activities.iterator()
                while (iter.hasNext()) {
                    val activity: Activity? = iter.next().get()
                    if (activity == null) {
                        // Cleared weak references are pruned from ActivityHelper's shared list as
                        // a side effect of this scan.
                        iter.remove()
                        continue
                    }
                    val name: String = activity.getComponentName().toString()
                    if (name.contains("VoiceRoomActivity")) {
                        isRoomPage = true
                        break
                    }
                }

                // The tip text follows the new isCloseScreen value: closed when true, opened when
                // false.
                if (!isRoomPage) {
                    val imMessage: ChatRoomMessage
                    if (newRoomInfo.isCloseScreen) {
                        imMessage =
                            ChatRoomMessageBuilder.createTipMessage("消息：管理员已关闭聊天公屏")
                        imMessage.setContent("消息：管理员已关闭聊天公屏")
                    } else {
                        imMessage =
                            ChatRoomMessageBuilder.createTipMessage("消息：管理员已开启聊天公屏")
                        imMessage.setContent("消息：管理员已开启聊天公屏")
                    }
                    getMessageSubject().onNext(imMessage)
                }
            }

            // roomInfo is replaced before the event is posted, so subscribers that read
            // RoomManager.roomInfo on type 1002–1017 or 10 already see the new values.
            roomManager.roomInfo = newRoomInfo
            postRoomEvent(type)
        }
    }

    /**
     * A null message throws immediately, outside the Single. Otherwise nothing runs until
     * subscription.
     */
    fun buildMessageSingle(message: ChatRoomMessage?): Single<ChatRoomMessage> {
        if (message == null) {
            throw IllegalArgumentException("ChatRoomMessage can't be null!")
        }
        var sendMessageSingle: Single<ChatRoomMessage>? = null

        // Each call gets fresh lists that carry state between pipeline stages. integerList is
        // shared by MessageSource and MessageFlatMapper, and booleanList by MessageSource and
        // MessageReducer. Separate sends therefore never share this state.
        val integerList: MutableList<Int> = ArrayList(10)
        val booleanList: MutableList<Boolean> = ArrayList(10)
        // The same transformer is reapplied after the source and after each flatMap, so every
        // stage is scheduled the same way.
        sendMessageSingle = Single.create(MessageSource(message, booleanList, integerList))
            .compose(androidx.appcompat.view.IoMainTransformer.create())
            .flatMap(MessageFlatMapper(integerList))
            .compose(androidx.appcompat.view.IoMainTransformer.create())
            .flatMap(MessageReducer(booleanList, message))
            .compose(androidx.appcompat.view.IoMainTransformer.create())
        return sendMessageSingle

    }

    fun sendMessageWithCallback(
        message: ChatRoomMessage,
        callback: Callback<ChatRoomMessage>
    ) {

        // Subscribes at once. The result goes to MessageSuccess with the callback and the original
        // message, and any error goes to MessageError with the same callback.
        buildMessageSingle(message)
            .subscribe(
                ConsumerSingleObserver(
                    MessageSuccess(callback,
                        message),
                    MessageError(callback)
                )
            )
    }

    fun sendRoomDescTip(message: ChatRoomMessage) {
        // Only the room owner produces these tips. For anyone else the method returns without
        // effect.
        if (RoomManager.isNotRoomOwner(UserCache.getCurrentUid())) {
            return
        }
        val fromAccount: String = message.fromAccount
        // Without a current room there is nothing to describe, so the method returns.
        val roomInfo: RoomInfo = RoomManager.roomInfo ?: return
        if (fromAccount.isNotEmpty() && fromAccount == UserCache.getCurrentUid()) {
            // 本条消息是房主自己发出的, 检查是否有设置房间公告
            val title: String? = roomInfo.roomDesc
            val subTitle: String? = roomInfo.introduction
            // When both the description and the introduction are non-empty, the tip reads
            // "[title]\nsubTitle". For example, "Rules" and "Be kind" give "[Rules]\nBe kind".
            if (title != null && title.isNotEmpty() &&
                subTitle != null && subTitle.isNotEmpty()
            ) {
                // 发送房间公告
                val tipsMessage: ChatRoomMessage =
                    ChatRoomMessageBuilder.createTipMessage(subTitle)
                val content = "[$title]\n$subTitle"
                tipsMessage.content = content

                // The tip is a local message pushed as a type 3 event. It is never sent through
                // buildMessageSingle.
                postChatMessage(tipsMessage)
            } else {
                // 发送引导消息
                val tipsMessage: ChatRoomMessage =
                    ChatRoomMessageBuilder.createTipMessage("可点击房间公告查看本房间玩法")
                val content = "可点击房间公告查看本房间玩法"
                tipsMessage.content = content
                // The guide tip is marked with subtype 52414 so subscribers can tell it apart from
                // the description tip.
                tipsMessage.subtype = 52414

                postChatMessage(tipsMessage)
            }
        }
    }

    fun postRoomState(micUid: String, position: Int, micNick: String) {
        // The position argument is stored as RoomManager.micCount before the type 70 event is
        // posted.
        RoomManager.micCount = position
        val event = RoomEvent().apply {
            type = 70
        }
        getEventProcessor().onNext(event)
    }

    fun updateUserInfo() {
        val currentUid = UserCache.getCurrentUid()
        // An invalid current uid skips the fetch.
        if (!currentUid.isValidValue()) {
            return
        }

        // Fetches the current user's info with the flag set to true, then chains a follow-up
        // Single for the same uid. It subscribes with fixed handlers and does not keep the
        // Disposable.
        UserCache
            .fetchUserInfo(currentUid, true)
            .flatMap { androidx.constraintlayout.core.state.h_2(currentUid).apply(it) as Single<*> }
            .compose(androidx.appcompat.view.IoMainTransformer.create())
            .subscribe(androidx.constraintlayout.core.state.f.r, androidx.constraintlayout.core.state.e.y)
    }

    @SuppressLint("CheckResult")
    fun addManagerMember(
        account: String,
        showToastTips: String?
    ) {
        LogUtil2.debugTagged("IMNetEaseManager", ": addManagerMember")

        // The single account is queried, and ManagerAddObserver receives both the member list and
        // any error, together with the account and the toast text.
        val accounts: MutableList<String> = ArrayList(1)
        accounts.add(account)

        queryChatRoomMembers(accounts).subscribe(
            BiConsumerSingleObserver(ManagerAddObserver(account, showToastTips))
        )
    }

    // send to chatroom msg subject
    fun publishMessage(message: ChatRoomMessage?) {
        // Null or blocked messages are dropped silently. Others go straight onto the message
        // subject.
        if (message != null && !isBlockedMessage(message)) {
            getMessageSubject().onNext(message)
        }
    }

    /**
     * Applies the same filter as publishMessage but wraps the message in a type 3 event on the
     * event processor instead of the message subject.
     */
    fun postChatMessage(message: ChatRoomMessage?) {
        if (message != null && !isBlockedMessage(message)) {
            val event = RoomEvent().apply {
                type = 3
                chatRoomMessage = message
            }
            getEventProcessor().onNext(event)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun handleNotification(message: ChatRoomMessage) {
        // The attachment is cast without a check, so a message without a
        // ChatRoomNotificationAttachment throws. A null extension returns quietly.
        val attachment: ChatRoomNotificationAttachment =
            message.getAttachment() as ChatRoomNotificationAttachment
        val extension: Map<String, Any> = attachment.getExtension() ?: return

        val gson = Gson()
        // A missing or non-integer "type" makes this cast throw. Types other than 1 to 4 fall
        // through the when and do nothing.
        val type: Int = extension["type"] as Int
        LogUtil2.debugTagged("tanzy", "chatRoomInfoUpdate called type == $type")
        DocumentUtils.checkData("chatRoomInfoUpdate chatRoomInfoUpdate called type == $type")
        when (type) {
            1 -> {
                chatRoomInfoUpdate(extension, gson)
            }

            2 -> {
                // Type 2 updates one seat. The micInfo JSON is parsed, and its position must
                // already exist in micQueueMap or the method returns without an event.
                val roomMicInfoUpdate: String? = extension["micInfo"] as String?
                if (roomMicInfoUpdate != null && roomMicInfoUpdate.isNotEmpty()) {
                    val roomMicInfo: RoomMicInfo? =
                        gson.fromJson(roomMicInfoUpdate, RoomMicInfo::class.java)

                    if (roomMicInfo != null) {
                        val roomQueueInfo: RoomQueueInfo =
                            RoomManager.micQueueMap[roomMicInfo.position] ?: return
                        roomQueueInfo.roomMicInfo = roomMicInfo
                        val newMember: ChatRoomMember? =
                            roomQueueInfo.chatRoomMember
                        if (newMember != null) {
                            // When the occupant is the current user, local audio is still unmuted,
                            // and the new mic info says muted, the local microphone is muted
                            // through the RTC engine.
                            if (RoomManager.isSelf(newMember.account)) {
                                // 自己麦位信息变化
                                if (!RtcEngineManager.localAudioMuted && roomQueueInfo.roomMicInfo != null &&
                                    roomQueueInfo.roomMicInfo!!.isMicMute
                                ) {
                                    RtcEngineManager.muteLocalAudio(true, "roomQueueMicUpdate")
                                }
                            }
                        }
                        // The event position is one-based. For example, seat 0 in micQueueMap is
                        // posted as micPosition 1. This event goes through RoomEventBus, not the
                        // event processor.
                        val position: Int = roomMicInfo.position + 1
                        val event = RoomEvent().apply {
                            this.type = 7
                            micPosition = position
                        }
                        RoomEventBus.postEvent(event)
                    }
                }
            }

            3 -> {
                // Type 3 carries a JSON object that maps seat keys to RoomMicInfo JSON strings,
                // such as {"0":"{...}","3":"{...}"}. Keys are parsed with toInt, so a non-numeric
                // key throws. Seats missing from micQueueMap are skipped.
                val roomMicInfoUpdates: String? = extension["micInfo"] as String?
                if (roomMicInfoUpdates != null && roomMicInfoUpdates.isNotEmpty()) {
                    val roomMicInfoUpdateMap: Map<String, String> = gson.fromJson(
                        roomMicInfoUpdates,
                        object : TypeToken<Map<String?, String?>?>() {}.type
                    )
                    for (entry: Map.Entry<String, String> in roomMicInfoUpdateMap.entries) {
                        val roomQueueInfo: RoomQueueInfo? =
                            RoomManager.micQueueMap[entry.key.toInt()]
                        if (roomQueueInfo == null) {
                            continue
                        }
                        val update: String = entry.value
                        val roomMicInfo: RoomMicInfo? =
                            gson.fromJson(update, RoomMicInfo::class.java)
                        // A value that parses to null clears that seat's roomMicInfo.
                        roomQueueInfo.roomMicInfo = roomMicInfo
                    }

                    // A single type 7 event with micPosition 0 follows the whole batch, unlike
                    // type 2's per-seat position. Type 3 then also runs the room-info update.
                    val event = RoomEvent().apply {
                        this.type = 7
                        micPosition = 0
                    }
                    RoomEventBus.postEvent(event)

                }
                chatRoomInfoUpdate(extension, gson)
            }

            4 -> {
                chatRoomInfoUpdate(extension, gson)
            }
        }
    }

    fun removeMemberFromRoom(
        account: String
    ) {
        // Nothing is done when no room is loaded.
        if (RoomManager.roomInfo == null) {
            return
        }

        //判断是否在麦上 在麦上需要下麦
        if (RoomManager.isOnMic(account.toLong().toString())) {
            val micQueueMap: SparseArray<RoomQueueInfo> = RoomManager.micQueueMap
            val index: Int = micQueueMap.size()
            // Walks seats by index but reports the SparseArray key. Only the first seat holding
            // the account is cleared, and noticeDownMic receives that key as text.
            for (i in 0 until index) {
                val roomQueueInfo: RoomQueueInfo = micQueueMap.valueAt(i)
                if (roomQueueInfo.chatRoomMember != null &&
                    roomQueueInfo.chatRoomMember?.account == account
                ) {
                    // 删除麦位成员
                    roomQueueInfo.chatRoomMember = null
                    //发通知
                    noticeDownMic(micQueueMap.keyAt(i).toString(), account)
                    break
                }
            }
        }

        //更新成员列表数据
        val memberList: MutableList<ChatRoomMember> = RoomManager.onlineMembers

        // Only the first matching entry is removed from the shared online member list.
        val iterator: MutableIterator<ChatRoomMember> = memberList.iterator()
        while (iterator.hasNext()) {
            val member: ChatRoomMember = iterator.next()
            if (member.account == account) {
                iterator.remove()
                break
            }
        }
        // 通知成员退出
        postMessageEvent(false, account, null)
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("CheckResult")
    fun onMemberEnter(account: String, message: ChatRoomMessage) {
        // The entry is handled only when the sender extension holds a map under this account's
        // key. Otherwise the method does nothing.
        val extension: ChatRoomMessageExtension? = message.getChatRoomMessageExtension()
        val senderExtension: Map<String?, Any?>? = extension?.getSenderExtension()
        var member: Map<String?, Any?>? = null
        if (senderExtension != null) {
            if (senderExtension[account] != null) {
                member = senderExtension[account] as Map<String?, Any?>?
            }
        }
        if (member != null) {
            LogUtil2.debugTagged("tanzy", "chatRoomMemberIn 010")

            // 1分钟之内不重复处理
            if (RoomManager.lastTimeMap.containsKey(account)) {
                val now: Long = System.currentTimeMillis()
                val lastTime: Long = RoomManager.lastTimeMap[account] ?: 0L
                if ((now - lastTime) < 1 * 60 * 1000L) {
                    return
                }
            }
            // The timestamp is recorded before posting, so the dedupe window starts at the first
            // handled entry.
            RoomManager.lastTimeMap[account] = System.currentTimeMillis()

            postMessageEvent(true, account, message)

            val wealthLevelSeq: String =
                ChatMessageUtils.getMessageExtensionString("wealthLevelSeq", message)
            // A missing or non-numeric wealthLevelSeq counts as 0.
            val wealthLevel: Int = wealthLevelSeq.toIntOrNull() ?: 0

            val now: Long = System.currentTimeMillis()
            // 1s 内财富等级低于2的用户进入消息不再展示
            if (now - lastMessageTime <= 1000L && wealthLevel < 2) {
                return
            }
            // Updated only for entries that pass the throttle.
            lastMessageTime = now

            // The user's own entry is cached in RoomManager.lastMessage instead of being shown in
            // the chat.
            if (account == "" + UserCache.getCurrentUid()) {
                // 进入房间后将自己缓存
                RoomManager.lastMessage = message
            } else {
                postChatMessage(message)
            }
            // After a 500 ms delay on the main thread, the message is handed to a further handler.
            // Errors are only printed.
            val delayedSingle = androidx.activity.result.a_2.requireNonNull(
                Single.just("")
                    .delay(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()),
                "source is null"
            )
            delayedSingle.subscribe(
                ConsumerSingleObserver<String>(
                    androidx.core.view.inputmethod.a_2(message, 13),
                    Consumer<Throwable> { throwable -> throwable.printStackTrace() }
                )
            )
        }
    }

    fun isBlockedMessage(message: ChatRoomMessage?): Boolean {
        // A null message counts as blocked, so publishMessage and postChatMessage drop it.
        if (message == null) {
            return true
        }
        if (message.msgType == MsgTypeEnum.custom && message.attachment != null) {
            // This cast assumes every custom message with an attachment carries a
            // CustomAttachment.
            val msg: CustomAttachment = message.getAttachment() as CustomAttachment
            if (msg.getSecond() == 82 || msg.second == 181 || msg.second == 182) {
                // Mic queue attachments with second 82, 181 or 182 and an empty targetNick are
                // dropped. moveToFreeMic builds second 82 and can set an empty nick.
                if (("" == (msg as RoomQueueMsgAttachment).targetNick)) {
                    return true
                }
            }
        }
        return false
    }

    fun fetchMicInfo(position: Int): Single<String?>? {
        // Returns null, not an empty Single, when no room is loaded.
        val roomInfo: RoomInfo = RoomManager.roomInfo ?: return null
        // The seat's account is read now, when the Single is built, not when it is subscribed. A
        // later seat change is therefore not reflected, and the value may be null for an empty
        // seat.
        val onMicAccount: String? = RoomManager.getMicAccount(position)

        // The source runs on the computation scheduler. MicInfoMapper then maps the result on the
        // main thread.
        return Single.create(MicInfoSource(roomInfo, position))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .map(MicInfoMapper(position, onMicAccount))

    }

    fun pollMicQueue(position: Int, callback: Callback<String>?) {
        // Returns without calling the callback when no room is loaded or the seat is empty.
        val roomInfo: RoomInfo = RoomManager.roomInfo ?: return
        val onMicAccount: String = RoomManager.getMicAccount(position) ?: return
        val roomService = NIMChatRoomSDK.getChatRoomService()
        val roomId: String = roomInfo.roomId.toString()
        // The queue key is the seat number as text, for example 2 becomes "2".
        val key: String = position.toString()
        roomService.pollQueue(roomId, key)
            .setCallback(DownMicCallback(callback, position, onMicAccount))
    }

    fun queryChatRoomMembers(
        accounts: List<String>,
    ): Single<List<ChatRoomMember>> {
        // Cold: nothing is queried until subscription. Work starts on the computation scheduler,
        // and results arrive on RxJava's single shared thread, not the main thread.
        return Single.create(MemberSource(accounts))
            .observeOn(Schedulers.single())
            .subscribeOn(Schedulers.computation())
    }

    fun isCurrentRoom(roomId: String): Boolean {
        // A match with RoomCache.roomId is enough, without looking at RoomManager.
        if (roomId == RoomCache.roomId) {
            return true
        }
        val roomInfo = RoomManager.roomInfo ?: return false
        val currentRoomId = roomInfo.roomId
        // An empty argument or an empty current room id gives false.
        if (roomId.isEmpty() || currentRoomId.isEmpty()) {
            return false
        }
        return currentRoomId != roomId
    }

    @JvmField
    var eventProcessor: PublishProcessor<RoomEvent>? = null

    /**
     * Created on first use under a lock on the class object. The outer check skips locking once
     * the field is set, and a null field, which is public, gets recreated. Because a
     * PublishProcessor keeps nothing, events posted before any subscriber exists are lost.
     */
    fun getEventProcessor(): PublishProcessor<RoomEvent> {
        if (eventProcessor == null) {
            synchronized(ChatRoomManager::class.java) {
                if (eventProcessor == null) {
                    eventProcessor = PublishProcessor.create()
                    eventProcessor!!.observeOn(Schedulers.computation()).subscribeOn(Schedulers.computation())
                }
            }
        }
        return eventProcessor!!
    }

    @JvmField
    var messageSubject: PublishSubject<ChatRoomMessage>? = null

    /**
     * Receives chat messages from publishMessage, postMessageToSubject and the screen tip in
     * chatRoomInfoUpdate, with the same lazy creation as getEventProcessor.
     */
    fun getMessageSubject(): PublishSubject<ChatRoomMessage> {
        if (messageSubject == null) {
            synchronized(ChatRoomManager::class.java) {
                if (messageSubject == null) {
                    messageSubject = PublishSubject.create<ChatRoomMessage>()
                    messageSubject!!.observeOn(Schedulers.single())
                        .subscribeOn(Schedulers.computation())
                }
            }
        }
        return messageSubject!!
    }

    @JvmField
    var messageProcessor: PublishProcessor<RoomEvent>? = null

    /**
     * In this object only postRecentMessage pushes to this processor, so subscribers here see only
     * recent messages, each no more than a minute old.
     */
    fun getMessageProcessor(): PublishProcessor<RoomEvent> {
        if (messageProcessor == null) {
            synchronized(ChatRoomManager::class.java) {
                if (messageProcessor == null) {
                    messageProcessor = PublishProcessor.create()
                    messageProcessor!!.observeOn(Schedulers.computation()).subscribeOn(Schedulers.computation())
                }
            }
        }
        return messageProcessor!!
    }

    @JvmField
    var micEventProcessor: PublishProcessor<RoomEvent>? = null

    /**
     * Lazily created with the same double-checked pattern as the other streams.
     */
    fun getMicEventProcessor(): PublishProcessor<RoomEvent> {
        if (micEventProcessor == null) {
            synchronized(ChatRoomManager::class.java) {
                if (micEventProcessor == null) {
                    micEventProcessor = PublishProcessor.create()
                    micEventProcessor!!.observeOn(Schedulers.computation()).subscribeOn(Schedulers.computation())
                }
            }
        }
        return micEventProcessor!!
    }

    // 麦位操作消息
    fun moveToFreeMic(
        micUid: String,
        micNick: String,
        roomId: String
    ): Single<ChatRoomMessage> {
        // Mic moves use attachment codes 8 and 82. The message is only built and returned as a
        // send Single; it is not published locally first.
        val attachment =
            RoomQueueMsgAttachment(8, 82)
        attachment.uid = micUid
        attachment.handleUid = UserCache.getCurrentUid()
        attachment.targetNick = micNick
        val userInfo = UserCache.getCurrentUserInfo()
        // Falls back to an empty handler nick when no current user info is cached.
        attachment.handleNick = userInfo?.nick ?: ""
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment)
        return buildMessageSingle(message)
    }

    /**
     * Leave mode: keeps the owner's nick, gender and avatar for the empty host seat and the gift
     * panel.
     */
    fun updateMemberInfo(nick: String?, gender: Int, avatar: String?) {
        // When no current member exists, one is created with the room owner's uid and stored, so
        // later calls update that same object.
        val owner = RoomManager.currentMember ?: ChatRoomMember().also {
            it.account = RoomManager.roomUid
            RoomManager.currentMember = it
        }
        owner.nick = nick
        owner.avatar = avatar
        // Gender is kept on RoomManager rather than on the member object.
        RoomManager.roomOwnerGender = gender
    }

    // 排麦序列变化
    fun postQueueChange(account: String) {
        // Type 8 event carrying only the account.
        val event = RoomEvent().apply {
            type = 8
            this.account = account
        }
        getEventProcessor().onNext(event)
    }

    // 下麦
    fun noticeDownMic(position: String, account: String) {
        LogUtil2.debugTagged("tanzy", "noticeDownMic called")
        // The position text must be numeric, because toInt throws otherwise. The event goes to
        // both the event processor and RoomEventBus.
        val event = RoomEvent().apply {
            type = 6
            this.account = account
            micPosition = position.toInt()
        }
        getEventProcessor().onNext(event)
        RoomEventBus.postEvent(event)

        GiftValueManager.clearGiftValue(position.toIntOrNull() ?: -100)
        // The account must fit an Int to mute that user's remote audio stream.
        RtcEngineManager.muteRemoteAudio(account.toInt(), true, "noticeDownMic")
    }

    // 排麦
    fun postQueueEvent(position: Int, account: String) {
        // Type 5 event carrying both seat and account.
        val event = RoomEvent().apply {
            type = 5
            this.account = account
            micPosition = position
        }
        getEventProcessor().onNext(event)
    }

    // 上麦
    fun postMicPosition(position: Int) {
        // Type 4 event carrying only the seat.
        val event = RoomEvent().apply {
            type = 4
            micPosition = position
        }
        getEventProcessor().onNext(event)
    }

    // 管理员变化
    fun postManagerChange(
        flag: Boolean,
        account: String,
        showToastTips: String?
    ) {
        LogUtil2.debugTagged("IMNetEaseManager", ": isAdd=$flag,account=$account,showToastTips=$showToastTips")

        // true posts type 11 and false posts type 12. The toast text travels with the event.
        val event = RoomEvent().apply {
            type = if (flag) {
                11
            } else {
                12
            }
            toastTips = showToastTips
            this.account = account
        }
        getEventProcessor().onNext(event)
    }

    //本地消息处理（根据type类型）
    fun postRecentMessage(message: ChatRoomMessage, type: Int) {
        val now: Long = System.currentTimeMillis()

        // 超过1分钟的消息不处理
        if ((now - message.time) > 60 * 1 * 1000L) {
            return
        }
        val event = RoomEvent().apply {
            this.type = type
            chatRoomMessage = message
        }
        // Goes to the message processor, not the event processor used by postMessage.
        getMessageProcessor().onNext(event)
    }

    fun postRefresh() {
        val event = RoomEvent().apply {
            // Type 40 event with no payload.
            type = 40
        }
        getEventProcessor().onNext(event)
    }

    /**
     * The caller chooses the event type; the message is attached unchanged.
     */
    fun postMessage(msg: ChatRoomMessage, type: Int) {
        val event = RoomEvent().apply {
            this.type = type
            chatRoomMessage = msg
        }
        getEventProcessor().onNext(event)
    }

    fun postMessageWithDesc(msg: ChatRoomMessage, type: Int, desc: String) {
        val event = RoomEvent().apply {
            this.type = type
            // The description travels in the account field, so subscribers for this type must read
            // it from there.
            account = desc
            chatRoomMessage = msg
        }
        getEventProcessor().onNext(event)
    }

    fun sendSimpleRoomTips(
        roomId: String,
        tips: String?,
        targetUid: String,
        targetNick: String?
    ): Single<ChatRoomMessage> {
        // Passes 0 for both role and tips type. Like sendRoomTips, it publishes the tip locally
        // before returning the send Single.
        return sendRoomTips(roomId, tips, targetUid, targetNick, 0, 0)
    }

    fun postMessageToSubject(message: ChatRoomMessage) {
        // Unlike publishMessage, this skips isBlockedMessage, so every message reaches the
        // subject.
        getMessageSubject().onNext(message)
    }

    /**
     * Receives the result of pollMicQueue. Both failure paths report code -1 to the optional
     * callback with the reason in the text.
     */
    class DownMicCallback(
        private val callback: Callback<String>?,
        private val micIndex: Int,
        private val account: String
    ) :
        RequestCallback<Entry<String, String>> {
        override fun onException(throwable: Throwable) {
            LogUtil2.debugTagged("IMNetEaseManager", "downMicroPhoneBySdk: throwable==$throwable")
            callback?.onError(-1, "下麦异常:" + throwable.message)
        }

        override fun onFailed(code: Int) {
            LogUtil2.debugTagged("IMNetEaseManager", "downMicroPhoneBySdk: onFailed code=$code")
            callback?.onError(-1, "下麦失败,code=$code")
        }

        override fun onSuccess(stringStringEntry: Entry<String, String>) {
            LogUtil2.debugTagged("IMNetEaseManager", "downMicroPhoneBySdk: onSuccess")
            callback?.onSuccess("下麦成功")
            // After a successful poll, the seat's gift value is reported only when
            // RoomManager.isEnabled and the account is non-empty. The result is ignored and errors
            // go to a fixed handler.
            if (RoomManager.isEnabled && !TextUtils.isEmpty(account)) {
                GiftValueRepository.instance.downMic(micIndex, account)
                    .subscribe(Consumer<ServiceResult<String>> { }, androidx.constraintlayout.core.state.f.B)
            }
        }
    }

    private fun registerInComingMessage() {
        // Registers for messages from the general message service, outside the chat room. Passing
        // true registers rather than unregisters.
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(RegisterInComingMessageObserver, true)
    }

    private fun registerInComingRoomMessage() {
        // Two observers listen to the same chat-room message stream, so each incoming room message
        // reaches both.
        NIMChatRoomSDK.getChatRoomServiceObserve().observeReceiveMessage(IncomingChatObserver, true)
        // The chat hall's observer: banners (971/972), gift leave words (1070) and box prizes.
        NIMChatRoomSDK.getChatRoomServiceObserve()
            .observeReceiveMessage(com.drameto.companion.room.manager.IncomingChatObserver, true)
    }

    private fun registerKickoutEvent() {
        // Kick-out events from the chat room go to KickOutObserver.
        NIMChatRoomSDK.getChatRoomServiceObserve().observeKickOutEvent(KickOutObserver, true)
    }

    private fun registerOnlineStatusChange() {
        // Chat-room online status changes go to OnlineStatusObserver.
        NIMChatRoomSDK.getChatRoomServiceObserve().observeOnlineStatus(OnlineStatusObserver, true)
    }

    /**
     * Runs once, on first access to the object. It registers all four observer groups and the
     * message filter. Nothing in this object unregisters them.
     */
    init {
        registerInComingMessage()
        registerInComingRoomMessage()
        registerKickoutEvent()
        registerOnlineStatusChange()
        NIMClient.getService(MsgService::class.java).registerIMMessageFilter(ClickSpan.messageFilter)

        // Set last, so connectionStatus starts as INVALID until an observer changes it.
        connectionStatus = StatusCode.INVALID
    }
}
