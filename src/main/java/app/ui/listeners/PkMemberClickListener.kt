/*
 * Handles clicks for a chat text span, a popup option row or a row in the PK invite dialog, picked
 * by kind. For an invite row, the click works on dialog.onlineList at the holder's position. It
 * either invites another user or toggles the current user's own selection. It then re-sorts the
 * list and refreshes the adapter so the row order follows the new state.
 */
package app.ui.listeners

import android.view.View
import app.cache.UserCache
import app.ui.popup.OptionsPopup
import app.ui.popup.PopupConfig
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.nim.custom.attachment.InvitePkAttachment
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.pk.InviteClickListener
import com.drameto.companion.room.pk.PkInviteUserDialog

class PkMemberClickListener(@JvmField val target: Any?, @JvmField val arg: Any?, @JvmField val kind: Int) : View.OnClickListener{
  override fun onClick(view: View?) {
   when (kind) {
    0 -> (target as MessageAdapterItem).let { mai -> (arg as String).let { text -> mai.listener.onTextClick(view, mai.message, text) } }
    // The option is reported before the owning popup is dismissed, and dismiss is called only
    // while the window is showing.
    1 -> (target as OptionsPopup.OptionHolder).run { (arg as PopupConfig).let { config -> config.listener?.onOptionClick(option); outer.popupWindow?.takeIf { it.isShowing }?.dismiss() } }
    else -> (target as PkInviteUserDialog.OnlineUserViewHolder).let { pkHolder ->
      (arg as PkInviteUserDialog).let { dialog ->
        pkHolder.bindingAdapterPosition.let { pos ->
          dialog.onlineList[pos].let { online ->
            online.pkType = dialog.pageType
            // pkType is set to the dialog's page type before this check, so it changes even on
            // clicks that end early.
            if (online.chatRoomMember?.account != UserCache.getCurrentUid()) {
              when (online.inviteState) {
                0 -> dialog.dialogController.apply {
                  reset()
                  title = ""
                  content = "确认解除当前玩家的已接受状态?"
                }.let { builder ->
                  builder.setOkButton(listener = InviteClickListener(online, dialog)).show()
                }
                1 -> Unit
                3 -> return
                else -> {
                  // Any state other than 0, 1 and 3 reaches here. State 2 becomes 1 with
                  // refuseCountdown 40 unless canInvite returns true, which ends the click. Any
                  // other state sends the invite unchanged.
                  if (online.inviteState == 2) {
                    if (dialog.canInvite(true, dialog.pageType)) return
                    online.inviteState = 1
                    online.refuseCountdown = 40
                  }
                  dialog.onlineList.sort()
                  dialog.onlineAdapter?.notifyDataSetChanged()
                  dialog.pkViewModel.sendInvite(
                    7001,
                    InvitePkAttachment.DataInfo(
                      online.pkId,
                      RoomManager.roomId,
                      online.chatRoomMember?.account ?: "",
                      UserCache.getCurrentUid(),
                      UserCache.instance.getCurrentUserInfo()?.nick ?: "",
                      dialog.pkDuration,
                      dialog.pkTopic,
                      dialog.pageType
                    )
                  )
                }
              }
            } else {
              // Toggles selection. A selected row becomes unselected with inviteState 2. An
              // unselected row becomes selected with inviteState 0, unless canInvite returns true,
              // in which case the click ends with nothing else changed.
              online.isSelect = if (online.isSelect) {
                online.inviteState = 2
                false
              } else {
                if (dialog.canInvite(true, dialog.pageType))
                  return
                else {
                  online.inviteState = 0
                  true
                }
              }
              dialog.updateTeamSelection(online.chatRoomMember?.account ?: "", online.isSelect, dialog.pageType)
              when (online.isSelect) {
                true -> dialog.inviteAccounts.add(online.chatRoomMember?.account ?: "")
                false -> dialog.inviteAccounts.remove(online.chatRoomMember?.account ?: "")
              }
              LogUtil2.logDebugTagged("StartJoinDialogFragment", ": size==${dialog.onlineList.size}")
              dialog.onlineList.sort()
              dialog.onlineAdapter?.notifyDataSetChanged()
            }
          }
        }
      }
    }
   }
  }
}
