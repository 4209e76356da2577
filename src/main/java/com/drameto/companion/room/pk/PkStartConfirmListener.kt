/*
 * Settles the current PK when the user confirms the dialog. It asks the API to settle the
 * fragment's pkId for the signed-in user and runs the request on the IO scheduler. Once the
 * request succeeds, it dismisses the fragment on the main thread. An error is only printed, so the
 * dialog stays open.
 */
package com.drameto.companion.room.pk

import app.network.api.ApiService
import app.cache.UserCache
import com.drameto.common.utils.LogUtil2
import com.drameto.common.widget.dialog.CheckedCallback
import com.drameto.common.widget.dialog.DialogManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.network.ApiFactory

class PkStartConfirmListener(private val fragment: StartNewPkDialogFragment) :
    CheckedCallback {
    override fun onCheckedChanged(data: DialogManager.DialogData) {
        LogUtil2.logDebugTagged("tanzy", "ok dialog ok clicked")
        val apiService = ApiFactory.create(ApiService::class.java)
        apiService.settlePk(
            fragment.pkId ?: "",
            UserCache.getCurrentUid()
        )
            .compose { it.subscribeOn(Schedulers.io()) }
            .compose { it.observeOn(AndroidSchedulers.mainThread()) }
            .subscribe({ fragment.dismiss() }, { it.printStackTrace() })
    }
}
