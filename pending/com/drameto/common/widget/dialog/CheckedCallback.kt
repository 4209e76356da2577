package com.drameto.common.widget.dialog

interface CheckedCallback {
    /**
     * Gets the dialog's DialogData for reading the current checkbox state.
     */
    fun onCheckedChanged(data: DialogManager.DialogData)
}
