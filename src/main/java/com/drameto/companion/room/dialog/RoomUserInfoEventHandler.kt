/*
 * Serves RoomUserInfoDialog both as a room event consumer and as an Rx flat-map step. As a
 * consumer it closes the more-menu and the dialog on events of kind 11 or 12 and ignores all
 * others. As a function it turns a successful service result into a setMute request for the
 * dialog's member, and returns a failed result wrapped in ResultSourceImpl.
 */
package com.drameto.companion.room.dialog

import app.network.api.ApiService
import app.network.ApiFactory
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import io.reactivex.functions.Consumer
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class RoomUserInfoEventHandler(private val dialog: RoomUserInfoDialog) : Consumer<Any?>, Function<Any?, SingleSource<*>> {
    override fun accept(t: Any?) {
        with(dialog) {
            val event = t as RoomEvent?
            LogUtil2.logDebugTagged("tanzy", "received event ${event?.kind}")
            when (event?.kind) {
                12, 11 -> {
                    moreMenu?.dismissSafely()
                    dismiss()
                }
                else -> Unit
            }
        }
    }

    override fun apply(responseT: Any): SingleSource<*> {
        val dialog = dialog
        val response = responseT as ServiceResult<*>
        return if (response.isSuccess) {
            ApiFactory.create(ApiService::class.java)
                .setMute(RoomManager.roomUid,
                    dialog.member?.account ?: "",
                    dialog.myUid,
                    true)
        } else {
            return ResultSourceImpl(response)
        }
    }
}
