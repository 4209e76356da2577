/*
 * A plain Dialog on the given context. close() only calls dismiss(), listener is stored untyped
 * for other code to read, and DEFAULT_VALUE is a constant zero.
 */
package app.forward

import android.app.Dialog
import android.content.Context

/**
 * The chat page's forward picker: its buttons open the contact selector or the team selector, or
 * close it; [listener] is the chat page's selector (app.observer.ChatContactSelector) the choice
 * goes to.
 */
class ContactSelectHelper(context: Context) : Dialog(context) {
    var listener: Any? = null

    fun close() {
        dismiss()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
