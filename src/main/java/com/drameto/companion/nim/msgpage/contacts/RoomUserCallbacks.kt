/*
 * One class serves three callback roles, chosen by which interface method is called, and each role
 * reads owner, extra and mode as different types. As a Consumer it posts a room tip. As an
 * ObservableOnSubscribe it enters a chat room and passes the outcome to an emitter. As a
 * BiConsumer it completes a follow started by FansFollowTask. If the constructor received another
 * role's types, the casts throw ClassCastException.
 */
package com.drameto.companion.nim.msgpage.contacts

import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.dialog.RoomUserInfoDialog
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.utils.ToastUtils2
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import app.room.join.EnterRoomCallback
import app.room.join.RoomJoinManager

/** 按构造参数分别用作房间提示消息、进入聊天室和关注结果的回调。 */
class RoomUserCallbacks(
    val owner: Any?,
    val extra: Any?,
    val mode: Int,
) : Consumer<Any?>, ObservableOnSubscribe<EnterChatRoomResultData>, BiConsumer<Any?, Any?> {

    /**
     * In the tip role, owner is the text appended after the nickname and extra is the dialog whose
     * clickTargetUid is the target. The result's data supplies the user, and mode passes straight
     * to sendRoomTips. A current room is required, since roomInfo is asserted non-null, and the
     * returned stream is subscribed without handlers.
     */
    override fun accept(t: Any?) {
        val msgInfoText = owner as String
        val dialog = extra as RoomUserInfoDialog
        val data = (t as ServiceResult<*>).data as UserInfo?
        val roomInfo = RoomManager.roomInfo!!
        ChatRoomManager.sendRoomTips(
            roomInfo.roomId,
            "系统：${data?.nick}$msgInfoText",
            dialog.clickTargetUid,
            "系统：${data?.nick}$msgInfoText",
            mode,
            0
        ).subscribe()
    }

    /**
     * In the entry role, owner must be a RoomJoinManager, which only the cast checks, and extra is
     * the room id; a null id becomes the string "null" through toString. mode is the second
     * argument to enterChatRoomEx, and EnterRoomCallback reports the outcome through the emitter.
     */
    override fun subscribe(emitter: ObservableEmitter<EnterChatRoomResultData>) {
        owner as RoomJoinManager
        val roomId = extra as String?
        val data = EnterChatRoomData(roomId.toString())
        LogUtil2.d("TAG", "enterRoomV2: roomId=$roomId")
        NIMChatRoomSDK.getChatRoomService().enterChatRoomEx(data, mode).setCallback(EnterRoomCallback(emitter))
    }

    /**
     * In the follow role, owner is the FansListFragment, extra is the followed user and mode is
     * the adapter position. An error is toasted. Otherwise focusStatus becomes 2, which
     * FansViewAdapter draws as the followed marker, and only row mode is rebound.
     */
    override fun accept(t1: Any?, t2: Any?) {
        val fragment = owner as FansListFragment
        val user = extra as UserInfo
        val error = t2 as Throwable?
        if (error != null) {
            ToastUtils2.showToastSafe(error.message)
        } else {
            user.focusStatus = 2
            fragment.adapter.notifyItemChanged(mode)
        }
    }
}
