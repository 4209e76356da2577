/*
 * Callback with two roles. As a listener-set event, it passes the state's timeline and index to
 * onTimelineChanged. As an RxJava Consumer, it ignores the result, shows an empty toast and sends
 * a room tip for the current room, built from index + 1 and the stored room id.
 */
package app.dispatch

import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.dialog.RoomDialogDispatcher
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.ToastUtils2
import io.reactivex.functions.Consumer
import com.google.android.exoplayer2.util.ListenerSet

class RoomMessageCallback : ListenerSet.Event<Any?>, Consumer<Any?> {
    @JvmField
    val index: Int

    @JvmField
    val value: Any?

    constructor(index: Int, roomId: String) {
        this.index = index
        this.value = roomId
    }

    /**
     * Which constructor ran decides the type of value, so only the matching interface method can
     * cast it.
     */
    constructor(callback: PlaybackState, reason: Int) {
        this.value = callback
        this.index = reason
    }

    override fun invoke(listener: Any) {
        val eventTime = value as PlaybackState
        (listener as com.google.android.exoplayer2.w_2.c).onTimelineChanged(eventTime.timeline, index)
    }

    override fun accept(result: Any?) {
        val roomId = value as String
        ToastUtils2.showToastSafe("")
        val info = RoomManager.roomInfo
        ChatRoomManager.sendSimpleRoomTips(
            info?.roomId ?: "",
            androidx.appcompat.widget.b_2.e("", index + 1, ""),
            roomId,
            ""
        ).subscribe(RoomDialogDispatcher.ON_MOVE_MIC_SUCCESS, androidx.constraintlayout.core.state.a_2.z)
    }
}
