/*
 * Toggles following of the user shown in RoomUserInfoDialog. Clicks on your own profile are
 * ignored, and so are clicks made before the user info has loaded. Based on the dialog's attention
 * flag, it sends either a remove-focus or an add-focus request on an IO thread. The response is
 * handled on the main thread, and each direction has its own success and error callbacks.
 */
package com.drameto.companion.room.dialog

import android.view.View
import androidx.activity.result.a_2
import androidx.constraintlayout.core.state.b_2
import androidx.constraintlayout.core.state.g_2
import app.network.api.ApiService
import app.network.ApiFactory
import app.callback.CallbackDispatcher3
import app.callback.DispatchCallback2
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.cache.UserCache

class RoomUserInfoClickListener(private val dialog: RoomUserInfoDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = dialog
        if (dialog.isSelf()) {
            return
        }
        // Ignore clicks that come within a second of the last handled one
        if (System.currentTimeMillis() - dialog.lastRefreshTime < 1000) {
            return
        }
        // The timestamp is set before the userInfo check, so a click while info is missing still
        // starts a new one-second window.
        dialog.lastRefreshTime = System.currentTimeMillis()
        val userInfo = dialog.userInfo ?: return
        val isAttention = dialog.isAttention
        if (isAttention) {
            a_2.requireNonNull(
                ApiFactory.create(ApiService::class.java)
                    .removeFocus(dialog.myUid, dialog.clickTargetUid, UserCache.getTicket())
                    .subscribeOn(Schedulers.io()),
                "source is null"
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                DispatchCallback2(dialog, 22),
                b_2.SERVER_ERROR_TOAST
            )
        } else {
            a_2.requireNonNull(
                ApiFactory.create(ApiService::class.java)
                    .addFocus(dialog.myUid, dialog.clickTargetUid, 1, "", UserCache.getTicket())
                    .subscribeOn(Schedulers.io()),
                "source is null"
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                CallbackDispatcher3(dialog, 19),
                g_2.z
            )
        }
    }
}
