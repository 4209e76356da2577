package app.chat.room

import android.text.style.ClickableSpan
import android.view.View

/**
 * ClickableSpan that forwards click events to the provided listener.
 */
class ListenerClickSpan(private val listener: View.OnClickListener) : ClickableSpan() {
    /**
     * This lets a plain OnClickListener serve as a click target inside spanned text.
     */
    override fun onClick(view: View) {
        listener.onClick(view)
    }
}
