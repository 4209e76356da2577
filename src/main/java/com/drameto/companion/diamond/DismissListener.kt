/*
 * Adapts a Kotlin lambda to a dialog dismiss listener and runs it whenever the dialog reports a
 * dismiss.
 */
package com.drameto.companion.diamond

import android.content.DialogInterface

class DismissListener(val dismissAction: () -> Unit) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        dismissAction.invoke()
    }
}
