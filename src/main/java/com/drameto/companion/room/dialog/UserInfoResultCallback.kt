/*
 * Forwards the ServiceResult produced after releaseRoomAdmin and its flatMap step to
 * RoomUserInfoDialog.onMuteResult together with its dialog.
 */
package com.drameto.companion.room.dialog

import com.drameto.companion.network.ServiceResult
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver

class UserInfoResultCallback(private val dialog: RoomUserInfoDialog) : SingleObserver<Any?> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t2: Any) {
        RoomUserInfoDialog.onMuteResult(dialog, t2 as ServiceResult<*>)
    }

    override fun onError(e: Throwable) {

    }
}
