/*
 * Callback for seat requests that logs a success and turns a failure into a toast.
 */
package com.drameto.companion.room.manager

import app.network.api.Callback
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.utils.ToastUtils2

/**
 * Result of taking or leaving a seat; a failure is shown as a toast.
 */
class RoomQueueCallback : Callback<String> {
    override fun onSuccess(data: String?) {
        LogUtil2.logDebugTagged("RoomQueueCallback", "onSuccess $data")
    }

    /**
     * The error code is ignored; only msg, which may be null, reaches the toast.
     */
    override fun onError(code: Int, msg: String?) {
        ToastUtils2.showToastSafe(msg)
    }
}
