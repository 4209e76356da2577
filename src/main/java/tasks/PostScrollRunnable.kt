/*
 * run casts target to RoomMsgActivity whatever kind holds, so target must be one. The bottom
 * margin of frameContainer becomes p_2.s(activity) or 0, and assigning the params back makes the
 * view lay out again.
 */
package tasks

import androidx.constraintlayout.widget.ConstraintLayout
import com.drameto.companion.nim.chatroom.page.RoomMsgActivity
import app.reflect.p_2

/**
 * Posted after the first layout of a half-screen message page. kind 1: RoomMsgActivity; a true
 * flag keeps its list above the navigation bar, false lets it reach the bottom.
 */
class PostScrollRunnable(val target: Any, val flag: Boolean, val kind: Int) : Runnable {
    override fun run() {
        val activity = target as RoomMsgActivity
        val params = activity.mBinding.frameContainer.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = if (flag) p_2.s(activity) else 0
        activity.mBinding.frameContainer.layoutParams = params
    }
}
