/*
 * ViewModel for the voice room screen. It holds screen state in LiveData and runs room operations
 * through the RoomManager singleton, the VoiceRoomModel API, GiftValueRepository and
 * ChatRoomManager. Results reach the screen mainly through updateLiveData and toastLiveData.
 * enqueueLevelUp fills pendingAttachments, and RoomTimerConsumer reads it once a timer ends. Gift
 * value display depends on RoomManager.isShowGiftValue, and refreshGiftValue keeps the last
 * applied state in giftValueShowing so that seats are rewritten only when that flag changes.
 */
package com.drameto.companion.room

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.Callback
import app.cache.UserCache
import app.callback.CallbackDispatcher
import app.callback.CallbackDispatcher2
import app.callback.CallbackDispatcher3
import app.callback.CallbackHub
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.chatroom.PollQueueCallback
import com.drameto.companion.nim.custom.attachment.LevelUpAttachment
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.bean.VoiceRoomUpdateType
import com.drameto.companion.room.giftValue.GiftValueRepository
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.manager.RoomQueueCallback
import com.drameto.companion.room.manager.VoiceRoomLogicManager
import com.drameto.companion.room.net.MicJoinCallback
import com.drameto.companion.room.net.VoiceRoomModel
import dispatch.ResultConsumers
import com.drameto.companion.room.bean.RoomQueueInfo
import app.gift.GiftValueManager
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import roomdata.VoiceRoomUpdate
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class VoiceRoomActivityVM : ViewModel() {

    val tag = "VoiceRoomActivityVM"
    /**
     * Resolves lazily to the VoiceRoomModel object; getRoomModel is the only reader, so the first
     * call does the initialisation.
     */
    private val mRoomModel by lazy {
        VoiceRoomModel
    }

    /**
     * Room id passed to setTitle by updateRoomSetting; it starts empty and must be set before that
     * call.
     */
    var roomUid: String = ""

    /**
     * Read by VoiceRoomEventConsumer.apply and handed to RoomQueueMapper when the room is
     * reloaded.
     */
    var curPosition: Int = 0
    var initialized = false
    var roomInfo: RoomInfo? = null
    var lastRoomId: String = ""

    /**
     * 页面资源更新，观察Activity Fragment或其他view
     */
    val updateLiveData: MutableLiveData<VoiceRoomUpdate> = MutableLiveData()

    /**
     * toast显示
     */
    val toastLiveData = MutableLiveData("")

    /**
     * 时间更新
     */
    val timeLiveData = MutableLiveData(0L)

    val loginSuccess = MutableLiveData(true)
    /**
     * FIFO queue that enqueueLevelUp appends to; RoomTimerConsumer checks only its size when a
     * timer fires.
     */
    val pendingAttachments = LinkedList<LevelUpAttachment>()

    /**
     * Last value of RoomManager.isShowGiftValue that refreshGiftValue applied to the seats; a
     * difference from the current flag triggers a refresh.
     */
    var giftValueShowing: Boolean = false

    /**
     * Queues the attachment, then starts a 30-second timer on the io scheduler; when it fires,
     * RoomTimerConsumer posts "gift_show" only if the queue holds exactly one entry. For example,
     * if two attachments are queued and neither leaves the queue, the size is 2 at both timers and
     * nothing is posted. The returned Disposable lets the caller cancel the timer.
     */
    fun enqueueLevelUp(attachment: LevelUpAttachment): Disposable {
        pendingAttachments.offer(attachment)
        return androidx.activity.result.a_2.requireNonNull(
            Single.timer(30, TimeUnit.SECONDS).subscribeOn(Schedulers.io()),
            "source is null"
        )
            .subscribe(
                RoomTimerConsumer(this),
                androidx.constraintlayout.core.state.c.s,
            )
    }

    @SuppressLint("CheckResult")
    fun loadRoomFavor() {
        val roomManager = RoomManager
        roomManager.roomInfo?.let {
            if (!it.isFavor) {
                val single = getRoomModel().getApi()
                    .addFavoriteRoom(roomManager.roomUid, UserCache.getCurrentUid(), UserCache.getTicket())
                    .compose(androidx.appcompat.widget.ResultCheckTransformer.create()).compose(androidx.appcompat.view.IoMainTransformer.create())
                androidx.activity.result.a_2.requireNonNull(single.subscribeOn(Schedulers.io()), "source is null")
                    .subscribe(CallbackDispatcher3(this, 17), androidx.constraintlayout.core.state.b_2.x)
            }
        }
    }

    /**
     * Turns leave mode off only when the room has it on, the seat matches and the caller has the
     * right. An optTmpQueue of -1 matches any seat; any other value must equal the seat held by
     * RoomManager.roomUid, so optTmpQueue 3 with that uid on seat 5 returns early. Owners and
     * managers qualify, and so does a current user whose id equals managerUid.
     */
    fun leaveRoomIfNeeded(optTmpQueue: Int, managerUid: String) {
        val roomManager = RoomManager
        val room = roomManager.roomInfo
        val key = roomManager.findMicKey(roomManager.roomUid)
        if (room == null || !room.leaveMode) return
        if (optTmpQueue != -1 && optTmpQueue != key) return
        if (roomManager.isManagerOrOwner() || UserCache.getCurrentUid() == managerUid) {
            getRoomModel().setLeaveMode(room.uid)
                .subscribe(androidx.constraintlayout.core.state.g_2.x, androidx.constraintlayout.core.state.d.t)
        }
    }

    /**
     * Polls the queue entry of the seat the current user holds, passing no callback, so the
     * outcome is not observed here.
     */
    fun clearQueuePosition() {
        val currentUid = UserCache.getCurrentUid()
        val roomManager = RoomManager
        val mic = roomManager.findMicKey(currentUid)
        ChatRoomManager.pollMicQueue(mic, null)
    }

    /**
     * Requests the opposite of the current RoomManager.isShowGiftValue; this method does not
     * change the local flag itself.
     */
    @SuppressLint("CheckResult")
    fun toggleGiftValue() {
        val roomManager = RoomManager
        val newValue = !roomManager.isShowGiftValue
        val repo = GiftValueRepository.instance
        repo.setGiftValueEnabled(newValue)
            .subscribe(androidx.constraintlayout.core.state.d.u, androidx.constraintlayout.core.state.b_2.y)
    }

    /**
     * Acts only when a room exists and the flag differs from giftValueShowing. For example,
     * giftValueShowing false and the flag true gives every seat state true and value 0, then
     * fetches the seat values. Fetch errors go to CallbackDispatcher2 and successes to
     * GiftValueResultConsumer, both wrapping the given callback. When the change is to hidden, the
     * seats are reset and the callback is not called.
     */
    fun refreshGiftValue(callback: Callback<String>) {
        val roomManager = RoomManager
        var shouldRefresh = false
        roomManager.roomInfo?.let {
            if (giftValueShowing != roomManager.isShowGiftValue) {
                giftValueShowing = roomManager.isShowGiftValue
                shouldRefresh = true
            }
        }
        if (shouldRefresh) {
            val micQueueMap = RoomManager.micQueueMap
            // Walks the map by index with valueAt, so every stored seat is visited, whatever its
            // key.
            val max = micQueueMap.size()
            val showGiftValue = roomManager.isShowGiftValue
            for (i in 0 until max) {
                val queueInfo = micQueueMap.valueAt(i)
                if (queueInfo != null && queueInfo.giftValueData != null) {
                    queueInfo.giftValueData!!.stateData.setValue(showGiftValue)
                    // Zeroing the value means stale totals are not shown while the flag changes.
                    queueInfo.giftValueData!!.valueData.setValue(0L)
                }
            }
            if (giftValueShowing) {
                if (!roomManager.isShowGiftValue) {
                    callback.onSuccess("hide")
                    return
                }
                val repo = GiftValueRepository.instance
                repo.getMicGiftValue("").doOnError(CallbackDispatcher2(callback, 21))
                    .doOnSuccess(GiftValueResultConsumer(callback, false))
                    .subscribe(androidx.constraintlayout.core.state.a_2.y, androidx.constraintlayout.core.state.c.u)
            }
        }
    }

    /**
     * Removes the room from the user's favourites when it is one, otherwise adds it.
     */
    @SuppressLint("CheckResult")
    fun changeAttention() {
        val room = RoomManager.roomInfo ?: return
        if (!room.isFavor) {
            loadRoomFavor()
            return
        }
        // Reached only for a room that is a favourite; on success the local flag and
        // RoomManager.stateLiveData are both set to false, and on failure the error message goes
        // to toastLiveData.
        getRoomModel().getApi().removeFavoriteRoom(room.uid, UserCache.getCurrentUid(), UserCache.getTicket())
            .compose(androidx.appcompat.widget.ResultCheckTransformer.create()).compose(androidx.appcompat.view.IoMainTransformer.create())
            .subscribe({
                room.isFavor = false
                RoomManager.stateLiveData.value = false
            }, { toastLiveData.value = it.message })
    }

    /*信息更新*/
    @SuppressLint("CheckResult")
    fun updateRoomSetting(value: String) {
        // Uses this view model's roomUid field rather than RoomManager's, and only the success
        // consumer ROOM_SETTING_RESULT is supplied.
        getRoomModel().getApi().setTitle(this.roomUid, value)
            .compose(androidx.appcompat.widget.b_2.a())
            .subscribe(ResultConsumers.ROOM_SETTING_RESULT)
    }

    //点击麦坑位 业务
    @SuppressLint("CheckResult")
    fun requestMicAction(
        againPosition: Int, uId: String, withdraw: Boolean, isHandup: Boolean,
    ) {
        // Withdrawal and every case outside shown gift values with the user on a mic go to
        // VoiceRoomLogicManager.handleMicClick; only that case is handled here.
        val roomManager = RoomManager
        val room = roomManager.roomInfo ?: return
        if (withdraw) {//是否为下麦
            VoiceRoomLogicManager.handleMicClick(
                againPosition, uId, true, room,
                isHandup
            )
        } else {
            if (roomManager.isShowGiftValue && roomManager.isSelfOnMic) {//判断是否送礼物位置是自己
                val micModel: VoiceRoomModel =
                    VoiceRoomLogicManager.getRoomModel()
                val roomId = room.roomId
                val queueCallback = RoomQueueCallback()
                val queueInfo = roomManager.micQueueMap.get(againPosition)
                if (queueInfo != null) {
                    val chatRoomMember = queueInfo.chatRoomMember
                    val roomMicInfo = queueInfo.roomMicInfo
                    // By precedence this is (seat info present and unlocked or privileged and seat
                    // empty) or seat 8, so seat 8 passes even when locked or occupied. withdraw is
                    // always false on this branch. For example, a locked empty seat 3 clicked with
                    // a uId that is neither owner nor manager is skipped.
                    if (roomMicInfo != null && (!roomMicInfo.isMicLock() || roomManager.isRoomOwner(uId)
                                || roomManager.isManager(uId) || withdraw)
                        && chatRoomMember == null || againPosition == 8
                    ) {
                        val userInfo = UserCache.getCurrentUserInfo()
                        if (userInfo != null) {
                            if (roomManager.isOnMic(userInfo.uid)) {
                                // already on another mic: leave it first, then join the new one
                                val oldPosition = roomManager.findMicKey(userInfo.uid)
                                val micJoinCallback = MicJoinCallback(againPosition, roomId, queueCallback, userInfo)
                                // Re-reads RoomManager.roomInfo and uses its roomId for the poll;
                                // the old seat number, as a string, is the queue key.
                                // PollQueueCallback receives both seat numbers and the old seat's
                                // account, and is given the join callback for the new seat.
                                val currentRoom = RoomManager.roomInfo
                                if (currentRoom != null) {
                                    val micUid = roomManager.getMicAccount(oldPosition)
                                    NIMChatRoomSDK.getChatRoomService()
                                        .pollQueue(currentRoom.roomId, oldPosition.toString())
                                        .setCallback(PollQueueCallback(micJoinCallback, againPosition, oldPosition, micUid))
                                }
                            } else {
                                // The user holds no seat, so the queue is updated for the clicked
                                // seat directly.
                                micModel.updateQueue(againPosition, roomId, queueCallback, userInfo)
                            }
                        }
                    }
                }
            } else {
                VoiceRoomLogicManager.handleMicClick(
                    againPosition, uId, false, room,
                    isHandup
                )
            }
        }
    }

    /**
     * Discards the result of a queue poll; checkQueueState uses it for the owner's seat.
     */
    class IgnoreResultCallback : Callback<String> {

        override fun onSuccess(data: String?) {
        }

        override fun onError(code: Int, error: String?) {
        }
    }

    /**
     * Same no-op handling; checkQueueState uses it for seat -1.
     */
    class IgnoreResultCallbackB : Callback<String> {

        override fun onSuccess(data: String?) {
        }

        override fun onError(code: Int, error: String?) {
        }
    }

    /**
     * Returns at once while gift values are hidden. In leave mode it polls the owner's seat,
     * treating Int.MIN_VALUE as no seat, then polls seat -1 only when a member sits there, then
     * fetches gift values for the room uid. Outside leave mode it only clears the gift value of
     * seat -1 when that seat is empty.
     */
    fun checkQueueState() {
        val roomManager = RoomManager
        val roomMode = roomManager.isLeaveMode()
        if (!roomManager.isShowGiftValue) return
        if (roomMode) {//变成后台模式
            val room = roomManager.roomInfo
            if (room == null) return
            val optTmpQueue = roomManager.findMicKey(room.uid)
            if (optTmpQueue != Int.MIN_VALUE) {
                ChatRoomManager.pollMicQueue(
                    optTmpQueue, IgnoreResultCallback()
                )
            }
            val manager = roomManager.getMicQueueInfo(-1)
            if (manager?.chatRoomMember != null)
                ChatRoomManager.pollMicQueue(
                    -1, IgnoreResultCallbackB()
                )
            //主动刷新一次礼物价值
            val roomUid = room.uid
            LogUtil2.logDebugTagged("jdoe", "going to request gift value isShowGiftValue == "+roomManager.isShowGiftValue)
            if (roomManager.isShowGiftValue) {
                GiftValueRepository.instance.getMicGiftValue(roomUid)
                    .subscribe(
                        CallbackHub(null,15),
                        CallbackDispatcher(null,16)
                    )
            }
        } else {
            val manager = roomManager.getMicQueueInfo(-1)
            if (manager?.chatRoomMember == null) GiftValueManager.clearGiftValue(
                -1
            ) //这时候没人了
        }
    }


    @SuppressLint("CheckResult")
    fun fetchGiftValue() {
        // The success handler asks the screen to redraw every mic through postValue, which can be
        // called from any thread; errors are ignored.
        val c: Callback<String> = object : Callback<String> {
            override fun onSuccess(data: String?) {
                updateLiveData.postValue(
                    VoiceRoomUpdate(VoiceRoomUpdateType.UPDATE_ALL_MIC)
                )
            }

            override fun onError(code: Int, error: String?) {
            }
        }
        val roomManager = RoomManager
        // While gift values are hidden, the success path runs at once, so the seats are still
        // redrawn without a request.
        if (!roomManager.isShowGiftValue) {
            c.onSuccess("hide")
            return
        }
        val repo = GiftValueRepository.instance
        // Same fetch chain as refreshGiftValue, but it always runs when values are shown.
        repo.getMicGiftValue("").doOnError(CallbackDispatcher2(c, 21))
            .doOnSuccess(GiftValueResultConsumer(c, false))
            .subscribe(androidx.constraintlayout.core.state.a_2.y, androidx.constraintlayout.core.state.c.u)
    }

    //第一次进去的时候，通过model进行加载一下RoomModel
    fun getRoomModel(): VoiceRoomModel {
        return mRoomModel
    }
}
