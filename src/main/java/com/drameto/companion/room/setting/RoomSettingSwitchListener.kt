/*
 * Sends the room's gift-sending setting when its switch changes and ignores changes inside the
 * isFastClick(1) window.
 */
package com.drameto.companion.room.setting

import android.widget.CompoundButton
import com.drameto.common.utils.isFastClick
import com.drameto.companion.room.manager.RoomManager

class RoomSettingSwitchListener(private val activity: VoiceRoomSettingActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isFastClick(1)) {
            val roomUid: String = RoomManager.roomUid
            // The flag is inverted, so a checked switch sends false, and errors reach
            // handleThrowable through SHOW_ERROR_TOAST.
            val disposable = activity.viewModel.roomModel.updateSendGiftSetting(roomUid, !isChecked)
                .subscribe(androidx.constraintlayout.core.state.d.z, ErrorCallbackDispatcher.SHOW_ERROR_TOAST)
            activity.disposables.add(disposable)
        }
    }
}
