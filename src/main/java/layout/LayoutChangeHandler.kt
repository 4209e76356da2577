/*
 * Reacts to the soft keyboard by comparing a window's visible display frame with its full height,
 * with kind choosing the target. For KIND_P2P_CHAT it either resets the chat container's margin or
 * scrolls to the bottom. For KIND_PK_DIALOG it lifts a dialog window above the keyboard and drops
 * it back. Any other kind resizes a StatusBarAdjuster child view. Each branch stores the last
 * measured value on its target, so it acts only when that value changes.
 */
package layout

import android.graphics.Rect
import android.view.Gravity
import android.view.ViewTreeObserver
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.nim.chatroom.page.RoomChatP2PActivity
import com.drameto.companion.room.pk.StartInroomPkDialogFragment
import com.drameto.companion.utils.StatusBarAdjuster

class LayoutChangeHandler(val target: Any, val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            KIND_P2P_CHAT -> {
                val activity = target as RoomChatP2PActivity
                // 获取屏幕的高度
                val screenHeight = activity.window.decorView.height
                // 获取屏幕的可见区高度
                val rect = Rect()
                activity.window.decorView.getWindowVisibleDisplayFrame(rect)
                val usableHeight = rect.bottom - rect.top
                LogUtil2.logInfo(
                    "RoomChatP2PActivity",
                    "addOnGlobalLayoutListener,RectHeight:" + rect.height() + ",DecorViewHeigt:" + activity.window.decorView.height
                )
                // The gap between the decor height and the visible frame, e.g. 2400 - 1500 = 900
                // while the keyboard is open.
                val keyboardHeight = screenHeight - usableHeight
                // roomType holds the last keyboard height here, so layouts where that height is
                // unchanged do nothing.
                if (activity.roomType != keyboardHeight) {
                    if (keyboardHeight > 300) {
                        // Above 300 px the keyboard counts as open. The margin reset is posted, so
                        // it runs later on the UI thread instead of inside this callback.
                        activity.binding.chatContainer.post(DeferredLayoutTask(activity,false,0))
                    } else {
                        activity.scrollToBottom()
                    }
                    activity.roomType = keyboardHeight
                }
            }

            KIND_PK_DIALOG -> {
                val fragment = target as StartInroomPkDialogFragment
                val r = Rect()
                fragment.getDialog()?.getWindow()?.getDecorView()?.getWindowVisibleDisplayFrame(r)
                val visibleHeight = r.height()
                // The first call records the visible height in lineStatus as a baseline. Later
                // calls store in lineCount how far the height has shrunk, e.g. 2000 - 1200 = 800.
                if (fragment.lineStatus == 0) {
                    fragment.lineStatus = visibleHeight
                } else {
                    fragment.lineCount = fragment.lineStatus - visibleHeight
                    // 键盘弹出且窗口尚未上移时，把窗口移到键盘上方
                    if (!fragment.isStarted &&
                        fragment.lineCount > 100
                    ) {
                        //如果Dialog存在
                        if (fragment.getDialog() != null) {
                            LogUtil2.logDebugTagged("StartPkDialogFragment", ":----show--- ")
                            val window = fragment.getDialog()?.getWindow()
                            window?.setGravity(Gravity.BOTTOM)
                            val lp = window?.getAttributes()
                            // The offset from the bottom gravity is lineCount minus 10, e.g. 790
                            // for an 800 px shrink.
                            lp?.y = fragment.lineCount - 10
                            window?.setAttributes(lp)
                            //阻止再次执行
                            fragment.isStarted = true
                        }
                    } else if (fragment.isStarted && fragment.lineCount < 5) {
                        //可以看做键盘隐藏了
                        LogUtil2.logDebugTagged("StartPkDialogFragment", ": ----hide")
                        val window = fragment.getDialog()?.getWindow()
                        window?.setGravity(Gravity.BOTTOM)
                        val lp = window?.getAttributes()
                        lp?.y = 0
                        window?.setAttributes(lp)
                        //回到初始状态
                        fragment.isStarted = false
                    }
                }
            }

            else -> {
                val self = target as StatusBarAdjuster
                // 第一次执行布局前的处理
                if (self.isFirst) {
                    // offsetB keeps the child's first laid-out height, which is restored when the
                    // keyboard closes.
                    self.offsetB = self.mChild.height
                    self.isFirst = false
                }
                val r = Rect()
                // 获取当前窗口的可视区域大小
                self.mChild.getWindowVisibleDisplayFrame(r)
                // 比较可视区域高度是否发生变化
                val visibleHeight = r.bottom - r.top
                // offsetA holds the last visible height, and an unchanged value means the keyboard
                // has not changed.
                if (visibleHeight == self.offsetA) {
                    return
                }
                // 屏幕总高度
                val screenHeight = self.mChild.rootView.height
                // 键盘高度 = 总高度 - 可视区域高度
                val keyboardHeight = screenHeight - visibleHeight
                // The keyboard counts as open above a quarter of the root height. For example,
                // root 2400 and visible 1400 give 1000 > 600, so the height becomes 1400 plus
                // statusBarHeight.
                if (keyboardHeight > screenHeight / 4) {
                    self.mChildParams.height = screenHeight - keyboardHeight + self.statusBarHeight
                } else {
                    self.mChildParams.height = self.offsetB
                }
                self.mChild.requestLayout()
                self.offsetA = visibleHeight
            }
        }
    }

    companion object {
        const val KIND_P2P_CHAT = 0
        const val KIND_PK_DIALOG = 1
    }
}
