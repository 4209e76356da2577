package com.drameto.companion.room

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import org.greenrobot.eventbus.EventBus
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

// Posts the gift show event when the delay ends and exactly one attachment is pending.
class RoomTimerConsumer(private val vm: VoiceRoomActivityVM) : Consumer<Long>,
    BiConsumer<ChatRoomMessage, Throwable> {
    /**
     * Required by the interface. Does nothing.
     */
    override fun accept(message: ChatRoomMessage, e: Throwable) {

    }

    /**
     * Runs once when the timer fires. Nothing is posted when zero, or two or more, attachments are
     * pending.
     */
    override fun accept(time: Long) {
        if (vm.pendingAttachments.isEmpty()) return
        if (vm.pendingAttachments.size == 1) {
            EventBus.getDefault().post("gift_show")
        }
    }
}
