package app.chat.room

import android.view.View
import android.text.style.ClickableSpan

/**
 * Click span that does nothing when clicked.
 */
class NoOpClickSpan : ClickableSpan() {
    /**
     * Clicking this span has no effect.
     */
    override fun onClick(widget: View) {
        // no-op
    }
}
