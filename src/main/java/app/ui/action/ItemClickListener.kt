/*
 * Dispatches a click using both a target and an item, casting each one to the classes that the
 * branch for type expects, so one class serves view holders, adapters and dialogs. Types 0, 1, 2
 * and 4 have their own branches, and every other value, including 3, falls to the room-background
 * branch. Both fields are non-null, and a mismatched pair throws ClassCastException only when the
 * click happens.
 */
package app.ui.action

import android.view.View
import app.conversation.ConversationItem
import app.chat.ChatMessageItem
import app.ui.listeners.AudioMessageHolder
import app.viewholder.ConversationViewHolder
import com.gxqz.yeban.R
import com.netease.yunxin.kit.common.ui.action.ActionItem
import com.netease.yunxin.kit.common.ui.dialog.BottomChoiceDialog
import com.netease.yunxin.kit.corekit.im.repo.SettingRepo
import com.drameto.companion.decoration.bean.BgInfo
import com.drameto.companion.room.pk.PkInviteUserDialog
import com.drameto.companion.room.pk.bean.PkChatRoomMember
import com.drameto.companion.room.setting.RoomBgAdapter

/**
 * Click listener bound to a target and an item, dispatching by [type].
 */
class ItemClickListener(val target: Any, val item: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            4 -> {
                val outer = target as PkInviteUserDialog.OnMicUserViewHolder
                val dialogObj = item as PkInviteUserDialog

                // The position is read at click time rather than captured at bind, so it matches
                // the holder's current place in the adapter.
                val position: Int = outer.bindingAdapterPosition
                val chatRoomMember: PkChatRoomMember = dialogObj.micList[position] as PkChatRoomMember
                if (chatRoomMember.chatRoomMember != null) {
                    // A true result from canInvite stops the click with nothing changed; it is
                    // asked about the state the row would move to, so an unselected row passes
                    // true.
                    if (dialogObj.canInvite(!chatRoomMember.isSelect, dialogObj.pageType)) {
                        return
                    } else if (chatRoomMember.pkType != dialogObj.pageType && chatRoomMember.isSelect) {
                        if (dialogObj.canInvite(true, dialogObj.pageType)) {
                            return
                        }
                    } else {
                        // In all other cases the selection simply toggles.
                        chatRoomMember.isSelect = !chatRoomMember.isSelect
                    }
                    // Every path that reaches here sets pkType to the current page, reports the
                    // selection by account, using an empty string if the account is null, and
                    // redraws only this row.
                    chatRoomMember.pkType = dialogObj.pageType
                    dialogObj.updateTeamSelection(
                        chatRoomMember.chatRoomMember?.account ?: "",
                        chatRoomMember.isSelect,
                        dialogObj.pageType
                    )
                    dialogObj.micAdapter?.notifyItemChanged(position)
                }
            }

            0 -> {
                val outer = target as BottomChoiceDialog
                BottomChoiceDialog.b(outer, item as ActionItem, v)
            }

            1 -> {
                val outer = target as AudioMessageHolder
                val message = item as ChatMessageItem
                // The sender check reads the holder's currentMessage, while the audio URL comes
                // from the clicked item.
                if (outer.isFromSender(outer.currentMessage)) {
                    outer.binding.audioAnim.setImageResource(R.drawable.ani_message_audio_from)
                } else {
                    outer.binding.audioAnim.setImageResource(R.drawable.ani_message_audio_to)
                }
                // 设置距离感应器的状态
                outer.audioControl.setEarPhoneModeEnable(SettingRepo.getHandsetMode())
                // Handset mode is applied before playback is scheduled, and playback starts after
                // the delay of 500 using the holder's shared play listener.
                outer.audioControl.startPlayAudioDelay(
                    500,
                    message.audioUrl,
                    outer.playListener
                )
            }

            2 -> {
                val outer = target as ConversationViewHolder
                val conversationItem = item as ConversationItem
                // The checkbox is flipped in code, and the listener receives 1 if it is now
                // checked or 0 if not; for example, an unchecked box becomes checked and reports
                // 1.
                outer.row.checkBox.isChecked = !outer.row.checkBox.isChecked
                outer.itemListener?.onClick(conversationItem, if (outer.row.checkBox.isChecked) 1 else 0)
            }

            else -> {
                val outer = target as RoomBgAdapter
                val bgInfo = item as BgInfo
                // The chosen background goes straight to the adapter's callback, and no selection
                // state is changed here.
                outer.callback.onBgSelected(bgInfo)
            }

        }
    }
}
