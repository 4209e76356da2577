/*
 * A Dialog that holds in button one optional button: its text and a nullable click listener.
 */
package com.drameto.common.widget.dialog

import android.app.Dialog
import android.content.Context

/**
 * A dialog with one action button; pressing it runs the button's listener, then closes the
 * dialog.
 */
class ButtonDialog(context: Context) : Dialog(context) {
    fun interface Listener {
        fun onClick()
    }

    class Button(val text: String, val listener: Listener?)

    var button: Button? = null
}
