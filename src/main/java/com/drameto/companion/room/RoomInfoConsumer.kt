/*
 * Reacts to room data for the voice room activity by action. Action 0 updates the favorite state,
 * action 1 logs the room uid and resets the mic mode to 0, and any other action refreshes the gift
 * dialog on a true Boolean.
 */
package com.drameto.companion.room

import androidx.activity.result.a_2
import com.drameto.companion.room.bean.RoomInInfo
import com.drameto.companion.room.manager.RoomManager
import io.reactivex.functions.Consumer

class RoomInfoConsumer(val activity: VoiceRoomActivity, val action: Int) :
    Consumer<Any> {
    override fun accept(o: Any) {
        when (action) {
            0 -> {
                val roomInInfo: RoomInInfo = o as RoomInInfo
                // The activity receives the negation of isFavor, so an info with isFavor false
                // calls updateFavor(true).
                activity.updateFavor(!roomInInfo.isFavor)

            }
            1 -> {
                a_2.logDebug(
                    ": updateUserInfo VoiceRoomDataManager.roomUid=",
                    RoomManager.roomUid,
                    "TAG"
                )

                if (activity.micPresenter != null) {
                    activity.micPresenter!!.setMode(0)
                }
            }
            else -> {
                // Non-Boolean values and false do nothing; true calls refreshGifts(false) on an
                // existing gift dialog.
                if (o is Boolean) {
                    val refresh: Boolean = o
                    if (refresh) {
                        if (activity.giftDialog != null) {
                            activity.giftDialog!!.refreshGifts(false)
                        }
                    }
                }
            }
        }
    }
}
