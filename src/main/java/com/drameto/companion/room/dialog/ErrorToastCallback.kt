/*
 * Network callback that shows the error message as a toast and does nothing on success.
 */
package com.drameto.companion.room.dialog

import app.network.api.Callback
import com.drameto.companion.utils.ToastUtils2

class ErrorToastCallback : Callback<String> {
    override fun onError(code: Int, error: String?) {
        ToastUtils2.showToastSafe(error)
    }

    override fun onSuccess(data: String?) {
    }
}
