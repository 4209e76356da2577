/*
 * Handles two streams for the voice room activity, chosen by action. Action 0 clears the mic
 * presenter and, in leave mode, fetches user info for RoomManager.roomUid; any other action logs
 * the emitted throwable.
 */
package com.drameto.companion.room

import androidx.constraintlayout.core.state.c
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.room.manager.RoomManager
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.cache.UserCache

class RoomEnterConsumer(val activity: VoiceRoomActivity, val action: Int) :
    Consumer<Any> {
    override fun accept(o: Any) {
        when (action) {
            0 -> {
                if (activity.micPresenter != null) {
                    activity.micPresenter!!.clear()
                }
                if (RoomManager.isLeaveMode()) {
                    // The fetched user info goes to RoomErrorConsumer with action 0, which resets
                    // the mic mode and, for the owner, updates chat room user info. The disposable
                    // is added to activity.disposables along with the activity's other
                    // subscriptions.
                    val singleObserver = UserCache.instance.fetchUserInfo(
                        RoomManager.roomUid,
                        true
                    ).subscribeWith(
                        ConsumerSingleObserver(
                            RoomErrorConsumer(activity, 0),
                            c.r
                        )
                    )
                   activity.disposables.add(singleObserver)
                }
            }
            else -> {
                // The cast throws if a non-Throwable value arrives.
                val throwable: Throwable = o as Throwable
                LogUtil2.logDebugTagged(activity.tag, ": pkEventObservable=$o")
                throwable.printStackTrace()
            }
        }
    }
}
