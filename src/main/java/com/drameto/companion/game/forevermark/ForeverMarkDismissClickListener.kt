/*
 * Position 0 dismisses the ForeverMarkDialog and then runs its onShow callback; any other position
 * starts a prize draw.
 */
package com.drameto.companion.game.forevermark

import android.view.View

class ForeverMarkDismissClickListener(private val dialog: ForeverMarkDialog, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                dialog.dismiss()
                dialog.onShow.invoke()
            }
            else -> dialog.startDrawAPrize()
        }
    }
}
