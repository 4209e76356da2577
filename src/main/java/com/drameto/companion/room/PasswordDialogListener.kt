/*
 * Answers the room password dialog on behalf of VoiceRoomActivity.
 */
package com.drameto.companion.room

import android.view.View
import com.drameto.companion.room.dialog.PasswordInputDialog

/**
 * A checked password enters the loaded room; cancelling closes the room screen.
 */
class PasswordDialogListener(private val activity: VoiceRoomActivity) : PasswordInputDialog.PasswordDialogListener {
    override fun onConfirm(v: View) {
        // Without loaded room info, confirming does nothing and the user stays on the screen.
        val roomInfo = activity.viewModel.roomInfo ?: return
        activity.enterRoom(roomInfo)
    }

    override fun onCancel() {
        activity.finish()
    }
}
