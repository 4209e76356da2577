/*
 * A single-method callback that receives the dialog's DialogData, including its checkbox state.
 */
package com.drameto.common.widget.dialog

fun interface CheckedCallback {
    fun onCheckedChanged(data: DialogManager.DialogData)
}
