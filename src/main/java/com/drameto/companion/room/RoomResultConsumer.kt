/*
 * Routes room results by action. Action 0 handles an enter-room error, 1 forwards a RoomEvent to
 * the activity, and 2 decides whether the chat input may open. Any other action refreshes the gift
 * dialog when it is in send mode 2.
 */
package com.drameto.companion.room

import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.show
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.ToastUtils2
import io.reactivex.functions.Consumer

class RoomResultConsumer(
    val activity: VoiceRoomActivity,
    val action: Int
) : Consumer<Any> {
    override fun accept(o: Any) {
        when (action) {
            0 -> {
                val throwable: Throwable = o as Throwable
                throwable.printStackTrace()
                LogUtil2.logDebugTagged("tanzy", "requestNEnterRoom error " + throwable.message)
                activity.handleError(throwable)
            }
            1 -> {
                activity.onRoomEventReceive(o as RoomEvent)
            }

            2 -> {
                val result: ServiceResult<Boolean> = o as ServiceResult<Boolean>
                // Checked in order. A successful result with data true shows the muted-account
                // toast. Otherwise, a null room info or a closed public screen shows the
                // closed-screen toast. Only when neither holds does the input open.
                if (result.isSuccess && result.data == true) {
                    ToastUtils2.showToastSafe("当前账户已被禁言")
                } else if (RoomManager.roomInfo == null || RoomManager.roomInfo?.isCloseScreen ?: false) {
                    ToastUtils2.showToastSafe("房间公屏已关闭")
                } else {
                    val binding = activity.mBinding
                    // The input is refilled with RoomManager.lastRoomId, which GiftEventConsumer's
                    // action 0 clears, and the cursor is placed at its end before the layout and
                    // keyboard are shown.
                    binding.inputEditText.setText(RoomManager.lastRoomId)
                    binding.inputEditText.setSelection(RoomManager.lastRoomId.length)
                    binding.contentLayout.show()
                    activity.showKeyBoard(binding.inputEditText)
                }
            }

            else -> {
                // The value o is ignored here; refreshGifts(true) runs only for a dialog whose
                // sendMode is 2.
                if (activity.giftDialog != null && activity.giftDialog!!.sendMode == 2) {
                    activity.giftDialog!!.refreshGifts(true)
                }
            }
        }
    }
}
