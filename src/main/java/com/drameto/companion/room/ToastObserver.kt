/*
 * Shows each non-empty string it observes as a toast, so an empty value such as toastLiveData's
 * initial one shows nothing.
 */
package com.drameto.companion.room

import androidx.lifecycle.Observer
import com.drameto.companion.utils.ToastUtils2

class ToastObserver : Observer<String> {
    override fun onChanged(message: String) {
        if (message.isNotEmpty()) {
            ToastUtils2.showToastSafe(message)
        }

    }

    companion object {
        val INSTANCE: ToastObserver = ToastObserver()
    }
}
