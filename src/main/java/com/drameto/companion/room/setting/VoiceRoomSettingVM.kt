/*
 * Wraps VoiceRoomModel calls for the settings page. Each Single unwraps the server result with
 * a_2.toData() and then applies IoMainTransformer; VoiceRoomSettingActivity subscribes to
 * updateRoomTitle without adding schedulers of its own.
 */
package com.drameto.companion.room.setting

import androidx.lifecycle.ViewModel
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.net.VoiceRoomModel
import io.reactivex.Single

/**
 * Requests of the room settings page.
 */
class VoiceRoomSettingVM : ViewModel() {

    /**
     * Returns the VoiceRoomModel object itself, with no state of its own.
     */
    val roomModel: VoiceRoomModel
        get() = VoiceRoomModel

    /**
     * Turns leave mode on for the room; the result is the server's message.
     */
    fun fetchRoomData(roomUid: String): Single<String> =
        VoiceRoomModel.getApi().setLeaveMode(roomUid, true)
            .compose(androidx.appcompat.widget.a_2.toData())
            .compose(androidx.appcompat.view.IoMainTransformer.create())

    /**
     * Saves a new room title; the result is the updated room.
     */
    fun updateRoomTitle(roomUid: String, title: String): Single<RoomInfo?> =
        VoiceRoomModel.getApi().setTitle(roomUid, title)
            .compose(androidx.appcompat.widget.a_2.toData())
            .compose(androidx.appcompat.view.IoMainTransformer.create())
}
