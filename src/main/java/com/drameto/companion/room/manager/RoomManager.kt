/*
 * Process-wide singleton holding the state of the voice room the user is in: room info, the enter
 * result, mic slots keyed by slot index, several member lists and a chat history capped at 210
 * messages. Lookup helpers answer questions about accounts by scanning micQueueMap or
 * adminMembers. The self-prefixed properties run those same checks for UserCache.currentUid.
 * addMessage removes duplicates and also pushes new messages to messageProcessor for subscribers.
 * release tears everything down, including the RTC engine state, and sets stateLiveData to false.
 */
package com.drameto.companion.room.manager

import android.graphics.Point
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import app.cache.UserCache
import app.rtc.RtcEngineManager
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.constant.MemberType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.msg.model.NIMMessage
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.gift.GiftModel
import com.drameto.companion.room.bean.ChatRoomMemberEx
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.bean.RoomQueueInfo
import com.drameto.companion.utils.DocumentUtils
import io.reactivex.processors.PublishProcessor
import java.util.LinkedList

object RoomManager {
    @JvmStatic
    val instance: RoomManager
        get() = this

    var roomInfo: RoomInfo? = null
    var enterResultData: EnterChatRoomResultData? = null
    var currentMember: ChatRoomMember? = null
    var roomOwnerGender: Int = 0
    var micPositions: SparseArray<Point>? = null

    var isMicLocked: Boolean = false

    var isAudioMuted: Boolean = false

    var micCount: Int = 0
    var adminAccounts: MutableList<String>? = null
    var blackAccounts: MutableList<String>? = null
    var lastMessage: ChatRoomMessage? = null
    /**
     * Mic slot state keyed by slot index; every mic lookup below scans this map, and release
     * empties it.
     */
    var micQueueMap: SparseArray<RoomQueueInfo> = SparseArray()
    var emptyMember = ChatRoomMemberEx()

    /**
     * Replaces any existing entry for the slot; from only appears in the two log lines.
     */
    fun updateRoomQueueInfo(index: Int, info: RoomQueueInfo, from: String) {
        micQueueMap.put(index, info)
        LogUtil2.logDebugTagged(
            "TAG",
            ": key=$index,from=$from"
                    + ",roomMicInfo=$info"
        )
        DocumentUtils.checkData("updateRoomQueueInfo: key=$index,from=$from,roomMicInfo=$info")
    }

    /**
     * Returns null only for a null or empty account; when no slot holds the account, it returns a
     * new RoomQueueInfo with both fields null instead of null.
     */
    fun getMicQueueInfoByAccount(account: String?): RoomQueueInfo? {
        if (TextUtils.isEmpty(account)) {
            return null
        }
        for (i in 0 until micQueueMap.size()) {
            val micQueueInfo = micQueueMap.valueAt(i)
            if (micQueueInfo?.chatRoomMember != null) {
                if (micQueueInfo.chatRoomMember?.account == account) {
                    return micQueueInfo
                }
            }
        }
        return RoomQueueInfo(null, null)
    }

    /**
     * Null when the slot key has no entry.
     */
    fun getMicQueueInfo(key: Int): RoomQueueInfo? {
        return micQueueMap[key]
    }

    /**
     * Returns the iteration position inside micQueueMap, not the slot key; SparseArray keeps keys
     * ascending, so with keys 0, 3 and 5 a member on key 5 yields 2. Returns -2 when no slot holds
     * the account.
     */
    fun findMicPosition(account: String?): Int {
        repeat(micQueueMap.size()) { index ->
            val micQueueInfo = micQueueMap.valueAt(index)
            if (micQueueInfo.chatRoomMember != null) {
                if (micQueueInfo.chatRoomMember?.account == account) {
                    return index
                }
            }
        }
        return -2
    }

    /**
     * Null when the slot is absent or has no member.
     */
    fun getMicAccount(position: Int): String? {
        val micQueueInfo: RoomQueueInfo? = getMicQueueInfo(position)
        return if (micQueueInfo?.chatRoomMember == null) {
            null
        } else micQueueInfo.chatRoomMember?.account
    }

    /**
     * Returns the slot key itself, and a null account is matched against the string "0".
     * Int.MIN_VALUE means no slot matched.
     */
    fun findMicKey(account: String?): Int {
        for (i in 0 until micQueueMap.size()) {
            val micQueueInfo = micQueueMap.valueAt(i)
            val query = if (account == null) "0" else account
            if (micQueueInfo.chatRoomMember != null) {
                if (micQueueInfo.chatRoomMember?.account == query) {
                    return micQueueMap.keyAt(i)
                }
            }
        }
        return Int.MIN_VALUE
    }

    /**
     * A null uid matches only a slot member whose account is also null.
     */
    fun isOnMic(uid: String?): Boolean {
        for (i in 0 until micQueueMap.size()) {
            val micQueueInfo = micQueueMap.valueAt(i)
            if (micQueueInfo.chatRoomMember != null) {
                if (micQueueInfo.chatRoomMember?.account == uid) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Searches adminMembers only, so a member who is held only in onlineMembers or another list
     * yields null.
     */
    fun findMember(uid: String?): ChatRoomMember? {
        if (adminMembers.isNotEmpty()) {
            for (member in adminMembers) {
                if (member.account == uid) {
                    return member
                }
            }
        }
        return null
    }

    /**
     * True when the account is an ADMIN entry in adminMembers, or is the entered member from
     * enterResultData with type ADMIN. A CREATOR type does not count here.
     */
    fun isManager(account: String?): Boolean {
        if (!adminMembers.isEmpty()) {
            for (member in adminMembers) {
                if (member.account == account && member.memberType == MemberType.ADMIN) {
                    return true
                }
            }
        }
        return enterResultData != null && enterResultData!!.member != null &&
                enterResultData?.member?.account == account &&
                enterResultData?.member?.memberType == MemberType.ADMIN
    }

    /**
     * clearMemberLists empties these five lists, and release calls it; drawableCache is cleared
     * separately in release.
     */
    var onlineMembers = ArrayList<ChatRoomMember>()
    var blackListMembers = ArrayList<ChatRoomMember>()
    var muteListMembers = ArrayList<ChatRoomMember>()
    var micMembers = ArrayList<ChatRoomMember>()
    var adminMembers = ArrayList<ChatRoomMember>()
    var drawableCache = HashMap<String, List<Drawable>>()

    /**
     * Ends the room session. It stops mixing and leaves the RTC channel, resets the RTC flags and
     * handler callbacks, and clears members, timestamps, room data, mic slots, drawables and chat
     * history. Then it emits false on stateLiveData.
     */
    fun release() {
        LogUtil2.logDebugTagged("TAG", "AvRoomDataManager: release")
        // Both calls go through the engine, so they must come before the engine reference is set
        // to null.
        RtcEngineManager.engine?.stopAudioMixing()
        RtcEngineManager.engine?.leaveChannel()
        RtcEngineManager.engine = null
        RtcEngineManager.handler?.removeCallbacksAndMessages(null)
        RtcEngineManager.localAudioMuted = false
        RtcEngineManager.remoteAudioMuted = false
        RtcEngineManager.channelJoined = false
        clearMemberLists()
        lastTimeMap.clear()
        if (enterResultData != null) {
            enterResultData = null
        }
        if (roomInfo != null) {
            roomInfo = null
        }
        LogUtil2.logDebugTagged("TAG1", ": clearObsever")
        // Gift value observers are cleared and their value reset to 0 before the map is emptied,
        // because once clear() runs these entries can no longer be reached from here.
        for (i in 0 until micQueueMap.size()) {
            val micQueueInfo = micQueueMap.valueAt(i)
            if (micQueueInfo?.giftValueData != null) {
                micQueueInfo.giftValueData?.clearObservers()
                micQueueInfo.giftValueData?.updateValue(0L)
            }
        }
        micQueueMap?.clear()
        drawableCache?.clear()
        // LiveData's value setter must run on the main thread, so release has to be called there.
        stateLiveData.value = false

        messageHistory.clear()
        lastMessage = null
        // Any pending gift event held by GiftModel is dropped along with the room.
        val giftModel = GiftModel.getInstance()
        if (giftModel.pendingGiftEvent != null) {
            giftModel.pendingGiftEvent = null
        }
    }

    /**
     * Inserts the fixed tip text at the head of messageHistory. With clearHistory true, the
     * history is emptied first and a second tip is appended, so exactly two messages remain. With
     * false, the tip is put in front of the existing messages.
     */
    fun resetChatMessages(clearHistory: Boolean) {
        if (clearHistory) {
            messageHistory.clear()
        }
        val content = "\u6e29\u99a8\u63d0\u793a\uff1a\u5b98\u65b9\u4eba\u5458\u4e0d\u4f1a\u8981\u6c42\u60a8\u63d0\u4f9b\u4e2a\u4eba\u4fe1\u606f\u76f8\u5173\u5185\u5bb9\uff0c\u5e73\u53f0\u5021\u5bfc\u5065\u5eb7\u7eff\u8272\u804a\u5929\uff0c\u82e5\u804a\u5929\u5185\u5bb9\u6216\u8005\u7528\u6237\u884c\u4e3a\u6d89\u53ca\u4efb\u4f55\u8fdd\u53cd\u56fd\u5bb6\u6cd5\u5f8b\u6cd5\u89c4\u3001\u5e73\u53f0\u7528\u6237\u7ba1\u7406\u89c4\u5219\u3001\u66b4\u529b\u3001\u6d89\u9ec4\u3001\u4f4e\u4fd7\u3001\u6b3a\u8bc8\u7b49\u4efb\u4f55\u8fdd\u89c4\u4fe1\u606f\uff0c\u5e73\u53f0\u5b98\u65b9\u5c06\u91c7\u53d6\u5c01\u53f7\u5904\u7406\uff0c\u82e5\u53d1\u73b0\u8fdd\u89c4\u884c\u4e3a\uff0c\u8bf7\u79ef\u6781\u8054\u7cfb\u5b98\u65b9\u5904\u7406\u3002"
        val tipMessage: ChatRoomMessage = ChatRoomMessageBuilder.createTipMessage(content)
        tipMessage.content = content
        messageHistory.add(0, tipMessage)
        if (clearHistory) {
            // The builder text is replaced by the content assigned on the next line.
            val message = ChatRoomMessageBuilder.createTipMessage("111")
            message.content = "消息：管理员已清空聊天公屏"
            messageHistory.add(message)
        }
        LogUtil2.logDebugTagged("TAG", ": chatRoomDataRelease isClearScreen=$clearHistory")
    }

    /**
     * Ignores null and any member whose account already appears in onlineMembers, which keeps at
     * most one entry per account.
     */
    fun addMember(member: ChatRoomMember?) {
        if (member == null) {
            return
        }
        var isExit = false
        for (i in onlineMembers) {
            if (i.account == member.account) {
                isExit = true
                break
            }
        }
        if (isExit) return
        onlineMembers.add(member)
    }

    var isEnabled: Boolean = true

    /** Whether the tarot box is open in this room, from the room's activity switch. */
    var tarotOpening: Boolean = false

    /** Set false while the room is reloaded after reconnecting. */
    var loaded: Boolean = false

    /**
     * Being in a room is judged only by roomInfo being set, and release clears it.
     */
    fun isInRoom(): Boolean {
        return roomInfo != null
    }

    var lastRoomId = ""
    var lastRoomPwd = ""

    fun clearMemberLists() {
        adminMembers.clear()
        micMembers.clear()
        onlineMembers.clear()
        muteListMembers.clear()
        blackListMembers.clear()
    }

    /**
     * Empty string when there is no room or the room has no roomId.
     */
    val roomId: String
        get() = if (roomInfo != null && roomInfo?.roomId != null) roomInfo?.roomId!! else ""
    /**
     * -1 when no room is set.
     */
    val roomType: Int
        get() = roomInfo?.type ?: -1

    val roomUid: String
        get() = if (roomInfo != null && roomInfo?.uid != null) roomInfo?.uid!! else ""

    /**
     * True when no room is set, as well as when the owner uid differs.
     */
    fun isNotRoomOwner(roomUid: String): Boolean {
        return roomInfo == null || roomInfo?.uid != roomUid
    }

    fun isLeaveMode(): Boolean {
        return if (roomInfo == null) false else roomInfo!!.leaveMode
    }

    var stateLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    var lastTimeMap = HashMap<String, Long>()
    /**
     * Oldest message first; a LinkedList makes the removeAt(0) trimming in addMessage cheap.
     */
    val messageHistory: MutableList<ChatRoomMessage> = LinkedList<ChatRoomMessage>()
    /**
     * Emits only the messages that addMessage accepts, so duplicates and nulls never reach
     * subscribers.
     */
    val messageProcessor = PublishProcessor.create<ChatRoomMessage>()
    /**
     * Skips null, and skips any message that isTheSame reports as already stored. Otherwise it
     * appends the message, emits it, and drops the oldest until 210 remain. Adding to a full
     * 210-message history gives 211, so the first message is removed.
     */
    fun addMessage(message: ChatRoomMessage?) {
        if (message == null) {
            return
        }
        var exit = false
        for (message1 in messageHistory) {
            if (message1.isTheSame(message)) {
                exit = true
                break
            }
        }
        if (exit) {
            return
        }
        messageHistory.add(message)
        messageProcessor.onNext(message)
        // 最多保留 210 条消息
        while (messageHistory.size > 210) {
            messageHistory.removeAt(0)
        }
    }

    fun isManagerOrOwner(): Boolean {
        return isSelfManager || isSelfOwner
    }

    fun isSelf(uid: String?): Boolean {
        return uid == UserCache.currentUid
    }

    /**
     * Checks the current uid against every mic slot.
     */
    val isSelfOnMic: Boolean
        get() = isOnMic(UserCache.currentUid)

    val isSelfManager: Boolean
        get() = isManager(UserCache.currentUid)

    /**
     * False when no room is set or the password is null or empty.
     */
    fun hasRoomPwd(): Boolean {
        return roomInfo != null && !TextUtils.isEmpty(roomInfo!!.roomPwd)
    }

    val isSelfOwner: Boolean
        get() = roomInfo?.uid == UserCache.currentUid

    fun isRoomOwner(uid: String?): Boolean {
        return roomInfo?.uid == uid
    }

    /**
     * False when no room is set.
     */
    val isShowGiftValue: Boolean
        get() = roomInfo?.showGiftValue ?: false
}
