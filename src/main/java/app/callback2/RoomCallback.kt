/*
 * Consumer that, once the user info arrives, sends the kicked-out tip to the current room.
 */
package app.callback2

import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.dialog.RoomUserInfoDialog
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.user.bean.UserInfo
import io.reactivex.functions.Consumer

/**
 * Kind 4: the kicked member's user info has been fetched, so the room tip names them with the
 * fetched nick; a current room is required.
 */
class RoomCallback(
    private val dialog: RoomUserInfoDialog,
    private val stringTime: String,
    private val kind: Int
) : Consumer<ServiceResult<UserInfo>> {
    override fun accept(result: ServiceResult<UserInfo>) {
        // nick is null when no data came back; the string template then writes the text null into
        // the tip.
        val nick = result.data?.nick
        // roomInfo!! throws NullPointerException when no room is current; subscribe() starts the
        // send without handling its result.
        ChatRoomManager.sendSimpleRoomTips(
            RoomManager.roomInfo!!.roomId,
            "系统：${nick}已被管理员请离本房间",
            dialog.clickTargetUid,
            "你已被请离房间${stringTime}"
        ).subscribe()
    }
}
