/*
 * Unfollows one user for the current account off the main thread, then on the main thread either
 * toasts the error message or has the fragment reload its list from page 1.
 */
package com.drameto.companion.nim.msgpage.contacts

import app.network.api.ApiService
import app.cache.UserCache
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.utils.ToastUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import app.network.ApiFactory.Companion.create

class AttentionCancelTask(
    val fragment: AttentionFragment,
    val user: UserInfo,
) : () -> Unit {
    /**
     * Nothing keeps the subscription. A Single's BiConsumer receives either a value or an error,
     * so success here means only that the error is null, and the response body is not read.
     */
    override operator fun invoke() {
        create(ApiService::class.java).removeFocus(UserCache.getCurrentUid(), user.uid, UserCache.getTicket())
            .compose { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
            .subscribe(BiConsumer { _, error ->
                if (error != null) {
                    ToastUtils2.showToastSafe(error.message)
                } else {
                    fragment.refresh()
                }
            })
    }
}
