/*
 * Reports the outcome of a release admin request. On success it shows a toast and has the dialog
 * send a room message for actionType; otherwise it toasts the server message.
 */
package com.drameto.companion.room.dialog

import android.text.TextUtils
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.utils.ToastUtils2
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver

class ManageResultCallback(private val dialog: RoomUserInfoDialog, private val actionType: Int) : SingleObserver<Any?> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t2: Any) {
        val result = t2 as ServiceResult<*>
        if (result.isSuccess) {
            ToastUtils2.showToastSafe("")
            dialog.sendRoomMessage(actionType)
        } else if (!TextUtils.isEmpty(result.message)) {
            ToastUtils2.showToastSafe(result.message)
        }
    }

    override fun onError(e: Throwable) {

    }
}
