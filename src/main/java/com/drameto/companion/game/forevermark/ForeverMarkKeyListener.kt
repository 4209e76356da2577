/*
 * Makes the back key close an open prize view in ForeverMarkDialog instead of the dialog itself.
 */
package com.drameto.companion.game.forevermark

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import com.drameto.common.utils.hide

class ForeverMarkKeyListener(private val dialog: ForeverMarkDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // It sends messageWhat to the handler, hides prizeView, clears isOpen, re-enables
            // imageTop and consumes the key; otherwise false lets normal back handling run.
            if (this.dialog.binding.prizeView.visibility == View.VISIBLE) {
                this.dialog.handler.sendEmptyMessage(this.dialog.messageWhat)
                this.dialog.binding.prizeView.hide()
                this.dialog.isOpen = false
                this.dialog.binding.imageTop.isEnabled = true
                return true
            }
        }
        return false
    }
}
