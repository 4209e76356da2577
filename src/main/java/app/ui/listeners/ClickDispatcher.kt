/*
 * Routes one click to one of four handlers, chosen by kind and fixed at construction. target and
 * extra are cast to the types that kind expects, so a mismatched pair throws ClassCastException on
 * click.
 */
package app.ui.listeners

import android.view.View
import android.widget.EditText
import app.chat.ChatMessageItem
import java.net.URLEncoder
import app.room.member.RoomMemberCard
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.drameto.companion.room.VoiceRoomActivity
import com.drameto.companion.room.pk.PkMiniWindowController
import com.drameto.companion.room.pk.bean.PkDataBean

class ClickDispatcher(@JvmField val target: Any?, @JvmField val extra: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
      when (kind) {
        0 -> (target as MessageAdapterItem).let { mai -> (extra as ChatMessageItem).let { msg -> mai.listener?.onItemClick(view, mai.message, msg) } }
        // Kind 1 URL-encodes the edited title as UTF-8 before passing it to updateRoomSetting. If
        // encoding throws, the trace is printed and an empty string is sent. dismissLoading runs
        // right after that call either way.
        1 -> (target as VoiceRoomActivity).run { (extra as EditText).let { etTitle -> viewModel.updateRoomSetting(
          try { URLEncoder.encode(etTitle.text.toString(), "UTF-8") } catch (e: Exception) { e.printStackTrace(); "" }
        ); dismissLoading() } }
        2 -> (target as RoomMemberCard).let { card -> (extra as ChatRoomMember).let { card.listener?.onMemberClick(it) } }
        else -> (target as PkMiniWindowController).apply {
          // Views are cleared whatever the state; disposing the countdown and reporting the change
          // only happen while stateListener is non-null.
          container?.removeAllViews()
          (extra as PkDataBean).also { pkData -> if (stateListener != null) { countdownObserver?.takeIf { !it.isDisposed }?.dispose(); stateListener?.onStateChanged(pkData, lastTick) } }
        }
      }
    }
}
