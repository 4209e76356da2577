/*
 * Carries out actions for the current room: it wraps RoomApi calls into RxJava Singles with
 * schedulers and result checks, and drives NIM chat room calls for members, the blacklist and the
 * mic queue. RoomManager supplies the room, the mic slots and the roles, and UserCache supplies
 * the current user. upMic checks the slot and its lock. If the user already sits on another slot,
 * that slot is cleared through ChatRoomManager.pollMicQueue and MicUpCallback then calls
 * updateQueue; otherwise updateQueue runs at once, and UpdateQueueCallback reports the outcome.
 */
package com.drameto.companion.room.net

import app.cache.UserCache
import app.network.api.Callback
import com.alibaba.fastjson.JSONObject
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.MemberOption
import com.netease.nimlib.sdk.util.Entry
import com.drameto.common.net.ErrorThrowable
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.BlackListCallback
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.user.bean.UserInfo
import app.callback.CallbackDispatcher
import io.reactivex.internal.operators.single.SingleFlatMap
import java.util.Objects
import app.network.ApiFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

object VoiceRoomModel {
    /**
     * Kotlin's default lazy is synchronized, so the Retrofit proxy is made once, on first use, and
     * getApi() returns that one instance.
     */
    private val mApi: RoomApi by lazy {
        ApiFactory.create(RoomApi::class.java)
    }
    fun getApi(): RoomApi{
        return mApi
    }

    @JvmField
    var roomId: String = ""

    @JvmField
    var roomUid: String = ""

    fun fetchMembers(queryType: MemberQueryType, timestamp: Long, limit: Int): Single<List<ChatRoomMember>> {
        val roomInfo = RoomManager.roomInfo
        // Without a current room the Single fails at once with ErrorThrowable("50012"). Otherwise
        // each subscription sends the NIM request, subscribing and disposing on the io scheduler.
        return if (roomInfo == null) Single.error(ErrorThrowable("50012"))
        else Single.create(RoomMembersSource(roomInfo, queryType, timestamp, limit))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
    }

    /**
     * Turns the room's interaction panel on or off; only a successful result is passed on.
     */
    fun updateSendGiftSetting(roomUid: String, enable: Boolean): Single<ServiceResult<String?>?> =
        getApi().setInteractivePanel(roomUid, enable)
            .compose(androidx.appcompat.widget.ResultCheckTransformer.create())
            .compose(androidx.appcompat.view.IoMainTransformer.create())

    /**
     * 关闭房间离开模式
     */
    fun setLeaveMode(roomUid: String): Single<String> {
        // Always sends enable = false. The reply goes through SingleFlatMap with d.x and is
        // subscribed on io, without the ResultCheckTransformer or IoMainTransformer used by
        // updateSendGiftSetting and noticeOperation.
        val single = getApi().setLeaveMode(roomUid, false)
        Objects.requireNonNull(single)
        return androidx.activity.result.a_2.requireNonNull(
            SingleFlatMap(single, androidx.constraintlayout.core.state.d.x).subscribeOn(Schedulers.io()),
            "source is null")
    }

    /**
     * Passing false to markChatRoomBlackList takes the account off the room blacklist;
     * BlackListCallback relays the NIM result to the caller.
     */
    fun removeFromBlacklist(roomId: String?, account: String?, callback: Callback<String>) {
        NIMClient.getService(ChatRoomService::class.java)
            .markChatRoomBlackList(false, MemberOption(roomId, account))
            .setCallback(BlackListCallback(callback))
    }

    /**
     * 操作后通知
     */
    fun noticeOperation(targetUid: String?, type: Int): Single<*> {
        // The duration is fixed at 0, the room uid comes from RoomManager and the operator uid
        // from the current user.
        val single = getApi().noticeAfterOperation(0, RoomManager.roomUid, targetUid, type, UserCache.getCurrentUid())
            .compose(androidx.appcompat.widget.ResultCheckTransformer.create())
            .compose(androidx.appcompat.view.IoMainTransformer.create())
        Objects.requireNonNull(single, "source is null")
        return androidx.activity.result.a_2.requireNonNull(single.subscribeOn(Schedulers.io()), "source is null")
    }

    /**
     * Sends the current user's uid as the operator; no result check is applied, so callers get the
     * raw ServiceResult.
     */
    fun lockMic(position: Int, state: Int, roomUid: String?, ticket: String?): Single<ServiceResult<String>> =
            androidx.activity.result.a_2.requireNonNull(
                getApi().lockMic(position, state, roomUid, ticket, UserCache.getCurrentUid())
                    .subscribeOn(Schedulers.io()),
                "source is null")

    fun getRoomPairs(roomId: String): Single<List<Entry<String, String>>> =
            Single.create(CallbackDispatcher(roomId, 18))
                .subscribeOn(Schedulers.computation())
                .unsubscribeOn(Schedulers.computation())

    /**
     * 离开房间
     */
    fun leaveRoom(): Single<ServiceResult<String>> {
        val roomInfo = RoomManager.roomInfo
        return getApi().leaveRoom(roomInfo?.uid ?: "")
            .compose(androidx.appcompat.view.IoMainTransformer.create())
    }

    /**
     * 上麦
     */
    fun upMic(position: Int, uid: String, roomId: String?, ignoreLock: Boolean, callback: Callback<String>) {
        // Only positions -1 to 8 are accepted. This return and the other early returns in upMic
        // leave the callback uncalled, whether the slot is unknown, taken or locked, or the user
        // is missing.
        if (position < -1 || position > 8) return

        val micInfo = RoomManager.micQueueMap[position] ?: return

        val roomMember = micInfo.chatRoomMember
        val micRole = micInfo.roomMicInfo

        if (micRole != null && roomMember == null) {
            // A locked slot can still be taken by the room owner or a manager, when ignoreLock is
            // set, or at position 8. The role checks use the uid argument, while the seat is
            // written for the cached current user. Example: an ordinary user with slot 3 locked
            // and ignoreLock false gets no change.
            if (!micRole.isMicLock || RoomManager.isRoomOwner(uid) || RoomManager.isManager(uid) ||
                ignoreLock || position == 8
            ) {
                val userInfo = UserCache.getCurrentUserInfo() 
                    ?: return LogUtil2.logDebugTagged("TAG", " userInfo 为 空")
                
                // A user already seated elsewhere has that slot cleared first. MicUpCallback
                // writes the new slot only after that succeeds, and a failure reaches the caller
                // as code -1.
                if (RoomManager.isOnMic(userInfo.uid)) {
                    val key = RoomManager.findMicKey(userInfo.uid)
                    ChatRoomManager.pollMicQueue(key,
                        MicUpCallback(position, roomId, callback, userInfo)
                    )
                } else {
                    updateQueue(position, roomId, callback, userInfo)
                }
            }
        }
    }

    fun updateQueue(position: Int, roomId: String?, callBack: Callback<String>, userInfo: UserInfo) {
        // The slot value is this JSON: uid as a string, nick, avatar and gender, plus micWave only
        // when the user has an aperture.
        val map = JSONObject().apply {
            put("uid", userInfo.uid.toString())
            put("nick", userInfo.nick)
            put("avatar", userInfo.avatar)
            put("gender", userInfo.gender)
            userInfo.userApertureVo?.let {
                put("micWave", it.pic)
            }
        }

        // The queue key is the position as a string, so position -1 writes the key "-1".
        NIMChatRoomSDK.getChatRoomService()
            .updateQueueEx(roomId, position.toString(), map.toJSONString(), true)
            .setCallback(UpdateQueueCallback(callBack))
    }

    class MicUpCallback(private val position: Int, private val roomId: String?, private val callback: Callback<String>,
                             private val userInfo: UserInfo) : Callback<String> {

        override fun onSuccess(data: String?) {
            updateQueue(position, roomId, callback, userInfo)
        }

        override fun onError(i: Int, error: String?) {
            callback.onError(-1, "上麦导致下麦失败(code=$i,error=$error)")
        }
    }

    /**
     * Maps NIM's three outcomes onto Callback: success passes a fixed message, failure passes
     * NIM's code, and an exception becomes code -1 with its message.
     */
    class UpdateQueueCallback(private val callBack: Callback<String>) : RequestCallback<Void> {
        override fun onSuccess(aVoid: Void?) {
            LogUtil2.logDebugTagged("VoiceRoomModel", "updateQueueEx: onSuccess")
            callBack.onSuccess("上麦成功")
        }

        override fun onFailed(code: Int) {
            LogUtil2.logDebugTagged("VoiceRoomModel", "updateQueueEx: onFailed")
            callBack.onError(code, "上麦失败")
        }

        override fun onException(exception: Throwable) {
            LogUtil2.logDebugTagged("VoiceRoomModel", "updateQueueEx: throwable=$exception")
            callBack.onError(-1, "上麦异常:" + exception.message)
        }
    }
}
