/*
 * Turns a back-key release on the PK invite dialog into a click on its close view, so back closes
 * the dialog the same way the close button does.
 */
package com.drameto.companion.room.pk

import android.content.DialogInterface
import android.view.KeyEvent
import databinding.DialogPkBinding

class DialogKeyListener(private val owner: PkInviteUserDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the release is handled, so one back press closes the dialog once; the press-down
        // event returns false.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            owner.onClick((owner.mBinding as DialogPkBinding).closeView)
            return true
        }
        return false
    }
}
