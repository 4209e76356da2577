/*
 * A Runnable that applies one deferred layout change picked by kind. For KIND_P2P_CHAT it sets the
 * bottom margin of a RoomChatP2PActivity's chat container. Any other kind shows or hides the
 * content view of a MessageBottomLayout. flag selects the margin or visible state.
 */
package layout

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.drameto.companion.nim.chatroom.page.RoomChatP2PActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout
import app.reflect.p_2

class DeferredLayoutTask(val target: Any, val flag: Boolean, val kind: Int) :
    Runnable {

    override fun run() {
        when (kind) {
            KIND_P2P_CHAT -> {
                val activity = target as RoomChatP2PActivity
                val params =
                    activity.binding.chatContainer.layoutParams as ConstraintLayout.LayoutParams
                if (flag) {
                    params.bottomMargin = p_2.s(activity)
                } else {
                    params.bottomMargin = 0
                }
                // Assigning layoutParams again makes the view pick up the changed margin.
                activity.binding.chatContainer.layoutParams = params
            }

            else -> {
                val self = target as MessageBottomLayout
                self.binding.contentView.visibility = if (flag) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        const val KIND_P2P_CHAT = 0
    }
}
