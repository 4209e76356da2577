/*
 * Decides how to enter a room once its info arrives. Action 0 either asks for a password or calls
 * enterRoom directly; any other action logs the error and hands it to the activity's handleError.
 */
package com.drameto.companion.room

import androidx.lifecycle.Lifecycle
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.dialog.PasswordInputDialog
import io.reactivex.functions.Consumer
import app.cache.UserCache

class RoomEnterResultConsumer(val activity: VoiceRoomActivity, val action: Int) :
    Consumer<Any> {
    override fun accept(o: Any) {
        when (action) {
            0 -> {
                val roomInfo: RoomInfo = o as RoomInfo
                // A password prompt appears only when the room has a non-empty password and its
                // uid differs from the current user's. A room whose uid equals the current uid
                // goes straight to enterRoom even with a password set.
                if (!roomInfo.roomPwd.isNullOrEmpty() && roomInfo.roomPwd!!.length > 0 && roomInfo.uid!=UserCache.instance.getCurrentUid()) {
                    val title = activity.getString(R.string.input_pwd)
                    val okLabel = activity.getString(R.string.ok)
                    val cancelLabel = activity.getString(R.string.cancel)
                    // Uses the uid from the view model's room info, falling back to the view
                    // model's roomUid when that info is null.
                    val roomUid: String = activity.viewModel.roomInfo?.uid ?: activity.viewModel.roomUid

                    // Whether the activity is resumed at this moment is passed into the dialog.
                    val isResume: Boolean =
                        activity.lifecycleState == Lifecycle.State.RESUMED


                    activity.passwordDialog = PasswordInputDialog.newInstance(
                        title,
                        okLabel,
                        cancelLabel,
                        roomUid,
                        isResume
                    )
                    activity.passwordDialog!!.show(
                        activity.supportFragmentManager,
                        "pwdDialog"
                    )
                    // The listener is attached after show, through whatever instance
                    // activity.passwordDialog holds at that moment.
                    activity.passwordDialog?.listener = PasswordDialogListener(activity)
                } else {
                    activity.enterRoom(roomInfo)
                }
            }
            else -> {
                val throwable: Throwable = o as Throwable
                LogUtil2.logInfo("enterRoom", "enterRoom error " + throwable.message)
                activity.handleError(throwable)
            }
        }
    }
}
