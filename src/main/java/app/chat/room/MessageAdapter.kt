/*
 * Binds chat room messages to rows built in code: a white TextView for the line and a FrameLayout
 * for extra views. onBindViewHolder picks the form by message kind. bindAttachment turns each
 * custom attachment type into appended text, using highlight for names and gift for gift lines.
 * The line is set once at the end of a bind; only notice messages add a view to the frame.
 */
package app.chat.room

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drameto.common.utils.dpToPxRounded
import com.drameto.companion.game.forevermark.ForeverMarkMultiClickListener
import com.drameto.companion.gift.bean.GiftReceiveInfo
import com.drameto.companion.nim.custom.CustomAttachment
import com.drameto.companion.nim.custom.attachment.ActivityAttachment
import com.drameto.companion.nim.custom.attachment.AllGiftAttachment
import com.drameto.companion.nim.custom.attachment.FaceAttachment
import com.drameto.companion.nim.custom.attachment.GiftAttachment
import com.drameto.companion.nim.custom.attachment.MultiGiftAttachment
import com.drameto.companion.nim.custom.attachment.MultiLuckyGiftAttachment
import com.drameto.companion.nim.custom.attachment.PkV3Attachment
import com.drameto.companion.nim.custom.attachment.RoomBoxPrizeAttachment
import com.drameto.companion.nim.custom.attachment.RoomInfoAttachment
import com.drameto.companion.nim.custom.attachment.RoomQueueMsgAttachment
import com.drameto.companion.nim.custom.attachment.RoomSysMsgAttachment
import com.drameto.companion.nim.custom.attachment.RoomTipAttachment
import com.drameto.companion.nim.custom.attachment.RoomTipsAttachment
import com.dratavan.xchat_android_core.im.custom.bean.NotifyMsgViewMsgAttachment
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import okhttp3.FaceManager

/**
 * Rows of the room's public chat: the sender's nick and the text of a text message, a member's entry
 * line, and for a custom message a row built from its attachment (gifts, faces, tips, queue and room
 * notices, prizes, PK results).
 */
class MessageAdapter(private val context: Context) : RecyclerView.Adapter<MessageAdapter.MessageHolder>() {
    /**
     * Filled and replaced by callers; nothing here notifies on a change, so callers must notify
     * the adapter themselves.
     */
    var messages: MutableList<ChatRoomMessage> = ArrayList()
    var pkListener: OnTipActionListener? = null

    /**
     * tvContent holds the whole line; flOtherViewContainer holds views beside it, such as a
     * notice's button.
     */
    class MessageHolder(itemView: LinearLayout, val tvContent: TextView, val flOtherViewContainer: FrameLayout) :
        RecyclerView.ViewHolder(itemView)

    /**
     * Every message uses this one layout, built without inflation; rows fill the width and wrap
     * their height.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val content = TextView(context)
        content.setTextColor(Color.WHITE)
        // Tip rows carry click spans.
        content.movementMethod = LinkMovementMethod.getInstance()
        root.addView(content)
        val container = FrameLayout(context)
        root.addView(container)
        return MessageHolder(root, content, container)
    }

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val message = messages[position]
        // Holders are recycled, so the frame is emptied on each bind; otherwise a reused row would
        // keep an earlier notice's button.
        holder.flOtherViewContainer.removeAllViews()
        val row = SpannableTextBuilder(holder.tvContent)
        val attachment = message.attachment
        val nick = message.chatRoomMessageExtension?.senderNick
        // A text message needs a non-empty sender nick for the nick prefix; without one it falls
        // to the last branch and shows only its content.
        if (message.msgType == MsgTypeEnum.text && !nick.isNullOrEmpty()) {
            highlight(row, nick).append("：").append(message.content)
        } else if (attachment is ChatRoomNotificationAttachment && attachment.type == NotificationType.ChatRoomMemberIn) {
            // A member's entry line.
            highlight(row, attachment.targetNicks?.firstOrNull()).append(" 进入房间")
        } else if (attachment is CustomAttachment) {
            // position is passed on so a tip's click span can refer to its row.
            bindAttachment(row, attachment, holder, position)
        } else {
            row.append(message.content)
        }
        // Set once after every branch has appended, so the TextView gets the finished spans.
        holder.tvContent.text = row.builder
    }

    private fun bindAttachment(row: SpannableTextBuilder, attachment: CustomAttachment, holder: MessageHolder, position: Int) {
        // Attachment types not listed here add nothing, so their rows stay empty.
        when (attachment) {
            is GiftAttachment -> gift(row, attachment.giftReceiveInfo, attachment.giftReceiveInfo?.targetNick)
            is MultiGiftAttachment -> attachment.multiGiftReceiveInfo?.let { info ->
                gift(row, info, info.receivers?.joinToString("、") { it.nick ?: "" })
            }
            is MultiLuckyGiftAttachment -> attachment.multiLuckyGiftReceiveInfos?.forEachIndexed { i, info ->
                if (i > 0) row.append("\n")
                // Each lucky-gift receiver gets its own gift line; only later lines start with a
                // newline, so the text never opens with a break.
                gift(row, info, info.targetNick)
            }
            is AllGiftAttachment -> row.append(attachment.allGiftInfo?.msg)
            is FaceAttachment -> attachment.faceReceiveInfos.firstOrNull()?.let { info ->
                val face = FaceManager.faceList?.find { it.id == info.faceId }
                // The face is found by id in FaceManager.faceList; an unknown id, or no list,
                // shows the default label instead.
                highlight(row, info.nick).append(" 发送了表情 ")
                highlight(row, face?.name ?: "表情")
            }
            is RoomTipAttachment -> {
                // Example: second 22 gives " 关注了房主". An unlisted code uses content, else welcome,
                // else an empty string, after one space.
                val text = when (attachment.second) {
                    21 -> " 分享了房间"
                    22 -> " 关注了房主"
                    28 -> " 收藏了房间"
                    else -> " " + (attachment.content ?: attachment.welcome ?: "")
                }
                // Once clicked, the tip keeps its look but takes no more clicks.
                val span = if (attachment.clicked) NoOpClickSpan() else ListenerClickSpan(TipClickListener(this, attachment, position))
                // Nick and phrase share one span, so the whole tip is clickable and coloured; a
                // missing nick leaves the phrase alone.
                row.appendWithSpans((attachment.nick ?: "") + text, span, ForegroundColorSpan(NICK_COLOR))
            }
            is RoomTipsAttachment -> row.append(attachment.tips)
            is RoomQueueMsgAttachment -> {
                // Example: handler A, target B and second 181 read "A 将 B 踢出了房间"; any code other
                // than 181 or 182 reads as a removal from the mic.
                highlight(row, attachment.handleNick).append(" 将 ")
                highlight(row, attachment.targetNick).append(
                    when (attachment.second) {
                        181 -> " 踢出了房间"
                        182 -> " 加入了黑名单"
                        else -> " 请下了麦"
                    }
                )
            }
            is NotifyMsgViewMsgAttachment -> attachment.msgBean?.let { bean ->
                highlight(row, bean.messageTitle).append(" ").append(bean.messageContent)
                // A notice that leads somewhere (2 another room, 3 a web page) gets its button.
                if ((bean.skipType == 2 || bean.skipType == 3) && bean.skipContent.isNotEmpty()) {
                    // The button is rebuilt on every bind, into the frame emptied above.
                    val go = TextView(context)
                    go.text = "前往"
                    go.setTextColor(Color.WHITE)
                    go.setBackgroundColor(context.resources.getColor(R.color.appColor))
                    go.setPadding(8.dpToPxRounded, 2.dpToPxRounded, 8.dpToPxRounded, 2.dpToPxRounded)
                    // The click handler is given the notice bean and the holder.
                    go.setOnClickListener(ForeverMarkMultiClickListener(bean, holder, 3))
                    holder.flOtherViewContainer.addView(go)
                }
            }
            is RoomBoxPrizeAttachment -> attachment.msgList?.firstOrNull()?.let { first ->
                row.append("恭喜 ")
                highlight(row, first.nick).append(" 获得 ")
                // Each prize is written as name, x and count, without spaces, joined by 、: prizes
                // A (2) and B (1) read Ax2、Bx1. Only the first entry's nick is named.
                highlight(row, attachment.msgList.joinToString("、") { it.prizeName + "x" + it.prizeNum })
            }
            is RoomSysMsgAttachment -> row.append(attachment.msg)
            is PkV3Attachment -> attachment.pkDataBean?.let { pk ->
                row.append("房内连线「" + pk.topic + "」结束：")
                // A draw comes first. Otherwise a first team with isWinner equal to 1 means red
                // won, and anything else, an empty team list included, reads as blue winning.
                highlight(row, if (pk.drawn) "平局" else if (pk.teams.firstOrNull()?.isWinner == 1) "红方获胜" else "蓝方获胜")
            }
            is ActivityAttachment -> row.append(attachment.message)
            is RoomInfoAttachment -> row.append("房间音质已更新")
        }
    }

    /** sender gave gift to receivers: the gift's name, picture and count. */
    private fun gift(row: SpannableTextBuilder, info: GiftReceiveInfo?, receivers: String?) {
        // A null info adds nothing, so a gift attachment without receive info leaves its row
        // empty.
        if (info == null) return
        highlight(row, info.nick).append(" 送给 ")
        highlight(row, receivers).append(" ")
        // The gift object's name comes first; sendGiftName is used when the gift or its name is
        // null.
        highlight(row, info.gift?.giftName ?: info.sendGiftName)
        // The gift picture is drawn inline as an 18 dp square. Example line: "A 送给 B Rose
        // [picture] x3".
        row.appendBadge(info.gift?.giftUrl, 18.dpToPxRounded, 18.dpToPxRounded)
        row.append(" x" + info.giftNum)
    }

    private fun highlight(row: SpannableTextBuilder, text: String?): SpannableTextBuilder {
        // Returns row so calls chain, as in highlight(row, nick).append(...).
        return row.appendWithSpans(text, ForegroundColorSpan(NICK_COLOR))
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    companion object {
        val NICK_COLOR = Color.parseColor("#FFFAAC")
    }
}
