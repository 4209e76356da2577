/*
 * Each show call builds a new AlertDialog from the given texts and adds a title or button only for
 * non-null texts. It then shows the dialog and keeps it in dialog. The companion form forwards to
 * the instance method for Java callers.
 */
package com.drameto.companion.diamond

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A plain tip dialog: a message with an optional title and up to two buttons.
 */
class DiamondTipDialog(val context: Context) {
    var dialog: AlertDialog? = null

    fun show(
        content: String?,
        title: String? = null,
        okText: String? = null,
        cancelText: String? = null,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true,
        okListener: DialogInterface.OnClickListener? = null
    ) {
        val builder = AlertDialog.Builder(context)
            .setMessage(content)
            .setCancelable(cancelable)
        if (title != null) builder.setTitle(title)
        // Without okText there is no positive button, so okListener goes unused.
        if (okText != null) builder.setPositiveButton(okText, okListener)
        // The cancel button has no listener, so pressing it only closes the dialog.
        if (cancelText != null) builder.setNegativeButton(cancelText, null)
        // dialog points only to the latest one; an earlier dialog stays open unless something
        // dismisses it.
        dialog = builder.create().apply {
            // Set after create, because the builder has no touch-outside setting.
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            show()
        }
    }

    companion object {
        /**
         * Static form of [show] taking the dialog first; [defaultsMask] only tells which of the
         * other arguments are defaults, and the values passed are used as they are.
         */
        @JvmStatic
        fun show(
            dialog: DiamondTipDialog, content: String?, title: String?, okText: String?, cancelText: String?,
            cancelable: Boolean, canceledOnTouchOutside: Boolean, okListener: DialogInterface.OnClickListener?,
            defaultsMask: Int
        ) {
            dialog.show(content, title, okText, cancelText, cancelable, canceledOnTouchOutside, okListener)
        }
    }
}
