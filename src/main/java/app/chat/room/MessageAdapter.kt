package app.chat.room

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum

/**
 * Rows of the room's public chat: the sender's nick and the text of text and tip messages, and a
 * member's entry line. Other messages show their content when they have one.
 */
class MessageAdapter(private val context: Context) : RecyclerView.Adapter<MessageAdapter.MessageHolder>() {
    var messages: MutableList<ChatRoomMessage> = ArrayList()
    var pkListener: OnTipActionListener? = null

    class MessageHolder(itemView: LinearLayout, val tvContent: TextView, val flOtherViewContainer: FrameLayout) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val content = TextView(context)
        content.setTextColor(Color.WHITE)
        root.addView(content)
        val container = FrameLayout(context)
        root.addView(container)
        return MessageHolder(root, content, container)
    }

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val message = messages[position]
        val nick = message.chatRoomMessageExtension?.senderNick
        val content = message.content ?: ""
        val notice = message.attachment as? ChatRoomNotificationAttachment
        holder.tvContent.text = if (notice?.type == NotificationType.ChatRoomMemberIn) {
            // A member's entry line.
            "${notice.targetNicks?.firstOrNull() ?: ""} 进入房间"
        } else if (message.msgType == MsgTypeEnum.text && !nick.isNullOrEmpty()) "$nick：$content" else content
    }

    override fun getItemCount(): Int {
        return messages.size
    }
}
