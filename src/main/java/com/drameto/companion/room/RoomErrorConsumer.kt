/*
 * Runs when room user info arrives (action 0) or when a throwable arrives (other actions). The
 * first resets the mic presenter's mode and, for the room owner, updates chat room user info. The
 * second logs the throwable and passes it to convertThrowable.
 */
package com.drameto.companion.room

import com.drameto.common.utils.LogUtil2
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.DocumentUtils
import com.drameto.companion.utils.convertThrowable
import io.reactivex.functions.Consumer

class RoomErrorConsumer(val activity: VoiceRoomActivity, val action: Int) :
    Consumer<Any> {
    override fun accept(o: Any) {
        when (action) {
            0 -> {
                // The value o is not read in this branch; mode 0 is set whenever a presenter
                // exists.
                if (activity.micPresenter != null) {
                    activity.micPresenter!!.setMode(0)
                }
                if (RoomManager.isSelfOwner) {
                    ChatRoomManager.updateUserInfo()
                }
            }
            else -> {
                val throwable: Throwable = o as Throwable
                throwable.printStackTrace()
                LogUtil2.logDebugTagged(
                    activity.tag,
                    "fatal: " + "chatRoomEventObservable=${throwable.printStackTrace()}"
                )
                DocumentUtils.checkData("fatal: " + "onRoomEventReceive=${throwable.printStackTrace()}")
                convertThrowable(throwable, "")
            }
        }
    }
}
