/*
 * Follows a fan back for the current account and passes the result to RoomUserCallbacks as a
 * BiConsumer, with the row position as its mode. On success, that user is marked as followed and
 * only their row is redrawn.
 */
package com.drameto.companion.nim.msgpage.contacts

import app.network.api.ApiService
import app.cache.UserCache
import com.drameto.companion.user.bean.UserInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import app.network.ApiFactory.Companion.create

class FansFollowTask(
    val fragment: FansListFragment,
    val user: UserInfo,
    val position: Int,
) : () -> Unit {
    /**
     * The request runs on the io scheduler and the callback runs on the main thread, where the
     * adapter row is updated.
     */
    override operator fun invoke() {
        create(ApiService::class.java).addFocus(UserCache.getCurrentUid(), user.uid, 7, "", UserCache.getTicket())
            .compose { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
            .subscribe(RoomUserCallbacks(fragment, user, position) as BiConsumer<Any?, Any?>)
    }
}
