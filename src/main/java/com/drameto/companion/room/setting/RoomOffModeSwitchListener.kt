/*
 * Drives the room's leave-mode switch. Turning it on only opens a confirmation dialog whose OK
 * button runs OffModeDialogListener. Turning it off calls the leave-mode API at once, after first
 * calling downMic with -1 and the current uid when gift values are shown.
 */
package com.drameto.companion.room.setting

import app.cache.UserCache
import app.callback.CallbackDispatcher2
import android.widget.CompoundButton
import com.drameto.common.utils.LogUtil2 as LogUtil
import com.drameto.common.utils.isFastClick
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.dialog.RoomDialogDispatcher
import com.drameto.companion.room.giftValue.GiftValueRepository
import com.drameto.companion.room.manager.RoomManager

class RoomOffModeSwitchListener(private val activity: VoiceRoomSettingActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        LogUtil.d("mhale", "check change called b==$isChecked")
        // Changes inside the isFastClick(2) window, or made while no room is loaded, do nothing,
        // and the switch keeps its new state.
        if (!isFastClick(2)) {
            val roomInfo = RoomManager.roomInfo
            if (roomInfo != null) {
                if (isChecked) {
                    val dialogManager = activity.getDialogManager()
                    dialogManager.reset()
                    dialogManager.content = "开启离开模式后，房主会固定显示在房主位，确认开启吗？"
                    dialogManager.setOkButton(
                        listener = OffModeDialogListener(activity)
                    ).show()
                } else {
                    // Unlike switching on, switching off asks for no confirmation.
                    off(roomInfo)

                }
            }
        }
    }

    private fun off(roomInfo: RoomInfo) {
        // downMic runs only with a non-empty current uid, and setLeaveMode runs whether or not
        // that step ran.
        if (RoomManager.isShowGiftValue) {
            val userUid = UserCache.getCurrentUid()
            if (RoomManager.isShowGiftValue && userUid?.isNotEmpty() == true) {
                GiftValueRepository.InstanceHolder.INSTANCE.downMic(-1, userUid)
                    .subscribe(m0.f.w, androidx.constraintlayout.core.state.f.B)
            }
        }
        // The result goes to CallbackDispatcher2 with code 23. Errors go to SETTING_ERROR.
        val disposable = activity.viewModel.roomModel.setLeaveMode(roomInfo.uid)
            .subscribe(CallbackDispatcher2(activity, 23), RoomDialogDispatcher.SETTING_ERROR)
        activity.disposables.add(disposable)
    }
}
