/*
 * Handles a room gift value result in two roles. As a Consumer it applies the values locally and,
 * when enabled, broadcasts them to the chat room. As a Function it ignores its input and emits the
 * enabled flag, so it can sit in a flatMap to turn a finished request into that flag.
 */
package com.drameto.companion.room

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.custom.attachment.RoomGiftValueAttachment
import com.drameto.companion.room.giftValue.bean.RoomGiftValue
import com.drameto.companion.room.manager.RoomManager
import app.gift.EmptyGiftMessageCallback
import app.gift.GiftValueManager
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class GiftValueSendConsumer(private val enabled: Boolean) : Function<ServiceResult<*>, Single<Boolean>>,
    Consumer<ServiceResult<RoomGiftValue>> {
    override fun accept(result: ServiceResult<RoomGiftValue>) {
        val enabled = enabled
        val giftValue = result.getData()
        // The values are applied locally whether or not enabled is set.
        GiftValueManager.applyGiftValues(giftValue)
        // Only when enabled are the values wrapped in a RoomGiftValueAttachment and sent as a
        // custom message to the room named by RoomManager.roomId.
        if (enabled) {
            val attachment = RoomGiftValueAttachment()
            attachment.setRoomGiftValue(giftValue)
            val roomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                RoomManager.roomId, attachment
            )
            ChatRoomManager.sendMessageWithCallback(
                roomMessage, EmptyGiftMessageCallback()
            )
        }
    }

    override fun apply(raw: ServiceResult<*>): Single<Boolean> {
        val enabled = enabled
        return Single.just(enabled)
    }

}
