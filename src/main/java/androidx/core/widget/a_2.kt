/*
 * Runnable that dispatches by kind: 5 does nothing, 6 updates the ForeverMarkDialog's progress
 * text, and any other kind hides the location page's panel through the KeyboardAdjuster's
 * callback.
 */
package androidx.core.widget

import android.view.View
import app.chat.KeyboardAdjuster
import com.drameto.companion.game.forevermark.ForeverMarkDialog
import com.drameto.companion.nim.msgpage.uikit.chatui.page.LocationPageActivity

/**
 * Shared Runnable: [kind] selects the task and [target] is the object it works on.
 */
class a_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Started on a thread with the application after login; the code names no work for it.
            5 -> {}
            // The critical-hit progress animation is ready: the readout is brought up to date.
            6 -> (target as ForeverMarkDialog).updateProgressText()
            // The keyboard has closed: the panel that opening it showed is hidden again.
            else -> {
                val callback = (target as KeyboardAdjuster).callback
                // A KeyboardAdjuster without a callback leaves the panel alone; a callback of any
                // type other than KeyboardListener fails the cast.
                if (callback != null) {
                    (callback as LocationPageActivity.KeyboardListener).activity.binding.panel.visibility = View.GONE
                }
            }
        }
    }
}
