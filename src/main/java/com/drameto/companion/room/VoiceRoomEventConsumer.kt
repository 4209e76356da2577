/*
 * Serves VoiceRoomActivity as an RxJava Consumer whose behaviour is chosen by kind, and as a
 * Function that reloads the room. As a Consumer, kind 0 takes a Throwable; other kinds take a
 * ChatEvent, resolve its account to a seat or member, and post SHOW_USER_INFO_DIALOG to the view
 * model's updateLiveData. The Function clears RoomManager.loaded and resets the UI. It then chains
 * the room request through the queue mapper, enter result, member list and state mapper.
 */
package com.drameto.companion.room

import app.cache.UserCache
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.room.bean.VoiceRoomUpdateType
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.manager.RoomQueueMapper
import com.drameto.companion.room.manager.RoomStateMapper
import com.drameto.companion.room.manager.VoiceRoomLogicManager
import event.ChatEvent
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import mic.RoomMicInfo
import roomdata.VoiceRoomUpdate

/**
 * Kind 0 logs a failed queue reload after reconnecting, other kinds open the user info dialog.
 * As a function it reloads the room after reconnecting.
 */
class VoiceRoomEventConsumer(
    private val activity: VoiceRoomActivity, private val kind: Int
) : Consumer<Any>, Function<Any, Single<*>> {
    override fun accept(e: Any) {
        when (kind) {
            0 -> {
                val thiz = activity
                // The cast requires kind 0 to be used only where the input is a Throwable; any
                // other input throws ClassCastException.
                val t = e as Throwable
                t.printStackTrace()
                LogUtil2.logInfo(
                    thiz.tag, "断网重连获取队列信息失败...."
                )
            }

            else -> {
                val thiz = activity
                // Likewise, other kinds require a ChatEvent input.
                val event = e as ChatEvent
                androidx.activity.result.a_2.logDebug("receive event ", event.account, "jdoe")
                val vm = thiz.viewModel
                val account = event.account
                val room = RoomManager.roomInfo
                if (room != null) {
                    // Seat -2 is checked first. Only when it is empty or held by another account is
                    // the seat held by this account used.
                    var queueInfo = RoomManager.getMicQueueInfo(-2)
                    if (queueInfo == null || queueInfo.chatRoomMember?.account != account) {
                        queueInfo = RoomManager.getMicQueueInfoByAccount(account)
                    }
                    val micInfo: RoomMicInfo?
                    var member: ChatRoomMember?
                    if (queueInfo == null) {
                        member = RoomManager.findMember(account)
                        micInfo = null
                    } else {
                        member = queueInfo.chatRoomMember
                        micInfo = queueInfo.roomMicInfo
                    }
                    // A member is built when none is found, so the dialog still has the account,
                    // plus the cached nick when there is one; a null account is looked up as "".
                    if (member == null) {
                        member = ChatRoomMember()
                        member.setAccount(account)
                        val userInfo = UserCache.getUserInfo(account ?: "")
                        if (userInfo != null) {
                            member.setNick(userInfo.nick)
                        }
                    }
                    // The update always carries position -2, whichever seat the member holds.
                    vm.updateLiveData.postValue(
                        VoiceRoomUpdate(VoiceRoomUpdateType.SHOW_USER_INFO_DIALOG, -2, member, micInfo)
                    )
                }
            }
        }
    }

    override fun apply(needRefresh: Any): Single<*> {
        val thiz = activity
        // Cleared before the UI reset and the reload, so the room counts as not loaded until the
        // chain finishes.
        RoomManager.loaded = false
        thiz.resetUi()

        val model = VoiceRoomLogicManager
        val vm = thiz.viewModel
        val position = vm.curPosition
        val info = RoomManager.roomInfo
        // Without room data the Single fails with "ERROR_ROOM_DATA_ERROR" and no request is made.
        return if (info == null) {
            Single.error<Any>(Throwable("ERROR_ROOM_DATA_ERROR"))
        } else {
            // The !! throws if getRoom returns null. The reload position comes from the view
            // model's curPosition, and the mappers receive the room info captured before the
            // request.
            model.getRoomModel().getApi().getRoom(UserCache.getCurrentUid(), info.uid)!!
                .compose(androidx.appcompat.view.IoMainTransformer.create())
                .flatMap(RoomQueueMapper(info, 0, position)).flatMap { VoiceRoomLogicManager.handleEnterResult(it) }.map {
                    VoiceRoomLogicManager.handleMemberList(it, false) }
                .flatMap(RoomStateMapper(info)).compose(androidx.appcompat.view.IoMainTransformer.create())
                .map { androidx.core.view.inputmethod.a_2(info, 19).apply(it) }
        }
    }

}
