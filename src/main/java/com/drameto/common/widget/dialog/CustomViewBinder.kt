/*
 * Receives a freshly inflated custom layout and its dialog before that layout becomes the window's
 * content.
 */
package com.drameto.common.widget.dialog

import android.app.Dialog
import android.view.View

interface CustomViewBinder {
    fun onInflated(view: View, dialog: Dialog)
}
