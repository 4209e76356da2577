/*
 * Sends a click to one of three actions picked by type, casting first and second to the types that
 * action needs. Type 0 runs a dialog button's listener and then dismisses its GiftDialog. Type 1
 * reports a picked mention. Any other value asks the blacklist adapter's callback to remove a
 * user. If type and the argument types don't match, the cast throws ClassCastException when the
 * view is clicked, not when the router is built.
 */
package com.drameto.common.widget.dialog

import android.view.View
import com.drameto.companion.room.setting.RoomBlackListAdapter
import com.drameto.companion.user.bean.UserInfo
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam
import app.mention.MentionAdapter

class ClickRouter(private val first: Any, private val second: Any, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Only 0 and 1 are matched exactly, so 2, -1 or any other value all take the blacklist
        // branch.
        when (type) {
            0 -> {
                val dialogButton: DialogButton = first as DialogButton
                val giftDialog: GiftDialog = second as GiftDialog
                // A button with no listener only dismisses. The dialog is dismissed only after the
                // listener returns.
                dialogButton.listener?.onClick()
                giftDialog.dismiss()
            }

            1 -> {
                val mentionAdapter: MentionAdapter = first as MentionAdapter
                val userInfoWithTeam: UserInfoWithTeam = second as UserInfoWithTeam
                // If mentionItemListener is null, the click does nothing.
                mentionAdapter.mentionItemListener?.onItemPick(userInfoWithTeam)
            }

            else -> {
                val roomBlackListAdapter: RoomBlackListAdapter = first as RoomBlackListAdapter
                val userInfo: UserInfo = second as UserInfo
                roomBlackListAdapter.callback.onRemove(userInfo)
            }

        }
    }
}
