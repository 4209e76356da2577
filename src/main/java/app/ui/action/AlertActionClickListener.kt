/*
 * Routes a click to one of twenty behaviours chosen by the integer type given at construction, and
 * each behaviour casts the untyped target to the one class it expects. Types 0 to 18 each map to a
 * fixed dialog, fragment, activity or adapter item, and every other value, negatives included,
 * falls to the else branch, which finishes a MatisseActivity. The listener keeps no state of its
 * own and reads everything from the target at click time. Most branches dismiss a dialog, finish
 * an activity or start another screen.
 */
package app.ui.action

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.databinding.MediaBaseBinding
import app.forward.ForwardDialogFragment
import app.mention.AitSelectorDialog
import app.observer.ChatFileMessageHolder
import app.callback2.MultiTaskCallback
import app.ui.listeners.MessageAdapterItem
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.common.ui.dialog.CommonAlertDialog
import com.drameto.common.utils.LogUtil2
import com.drameto.common.widget.dialog.DialogManager
import com.drameto.companion.NTestActivity
import com.drameto.companion.diamond.WithdrawDialog
import com.drameto.companion.game.forevermark.ForeverMarkDialog
import com.drameto.companion.game.forevermark.GoldBoxMoreDialog
import com.drameto.companion.game.turntable.TurnTableRecordDialogFragment
import com.drameto.companion.nim.chatroom.page.RoomChatP2PActivity
import com.drameto.companion.nim.msgpage.ChatP2PActivity
import com.drameto.companion.nim.msgpage.ChatSettingActivity
import com.drameto.companion.nim.msgpage.ContactFragment
import com.drameto.companion.nim.msgpage.contacts.ContractActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSearchActivity
import com.drameto.companion.nim.msgpage.uikit.conversationkit.page.ConversationSelectActivity
import com.drameto.companion.room.VoiceRoomActivity
import com.drameto.companion.room.dialog.LeaveRoomDialog
import com.drameto.companion.room.dialog.RoomUserInfoDialog
import com.drameto.companion.room.pk.StartInroomPkDialogFragment
import com.drameto.companion.room.setting.RoomManagerListActivity
import com.drameto.companion.room.setting.VoiceRoomChangeBgActivity
import com.drameto.companion.room.setting.VoiceRoomSettingActivity
import com.drameto.companion.webview.CommonWebViewActivity
import com.drameto.matisse.ui.MatisseActivity

/**
 * target and type are paired by whoever creates the listener, and nothing checks that pairing. A
 * target of the wrong class for its type fails only when the view is clicked, with a
 * ClassCastException.
 */
class AlertActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // Hands the whole click, with the clicked view, to the static CommonAlertDialog.m.
            0 -> CommonAlertDialog.m(target as CommonAlertDialog, v)
            1 -> {
                val dialogManager = target as DialogManager
                // The dialog is dismissed first, and then the OK callback, if one is set, receives
                // the manager's data. With no callback the click only closes the dialog.
                dialogManager.dialog.dismiss()
                val okCallback = dialogManager.okCallback
                if (okCallback != null) {
                    okCallback.onCheckedChanged(dialogManager.data)
                }
            }
            2 -> {
                val activity = target as NTestActivity
                val ROOMUID = NTestActivity.defaultValue
                LogUtil2.logDebugTagged("devuser", "called jump room roomUid == 43428")
                // Opens the voice room with the fixed room uid string below instead of anything
                // read from the activity. FLAG_ACTIVITY_NEW_TASK is added before the start.
                val intent = Intent(activity, VoiceRoomActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("ROOM_UID", "43428")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
            3 -> {
                val withdrawDialog = target as WithdrawDialog
                withdrawDialog.dialog.dismiss()
            }
            4 -> {
                val dialog = target as ForeverMarkDialog
                val btnName = ForeverMarkDialog.NONE
                // The history dialog is created on first use and cached on the ForeverMarkDialog,
                // so later clicks show the same GoldBoxMoreDialog instance again.
                if (dialog.historyDialog == null) {
                    dialog.historyDialog = GoldBoxMoreDialog(dialog.context)
                }
                if (dialog.historyDialog != null) {
                    dialog.historyDialog!!.show()
                }
            }
            5 -> {
                val fragment = target as TurnTableRecordDialogFragment
                val style = TurnTableRecordDialogFragment.DEFAULT_STYLE
                // dismissAllowingStateLoss lets the dismissal go through even after the host has
                // saved its state. The cost is that the saved state does not record the dismissal.
                fragment.dismissAllowingStateLoss()
            }
            6 -> {
                val activity = target as ChatP2PActivity
                val companion = ChatP2PActivity.ChatP2PCompanion
                // The !! throws NullPointerException when the activity has no account id.
                // Otherwise the id reaches the settings screen under the "uid" extra.
                val account: String = activity.accountId!!
                val intent = Intent(activity, ChatSettingActivity::class.java)
                intent.putExtra("uid", account)
                activity.startActivity(intent)
            }
            7 -> {
                val fragment = target as ContactFragment
                val companion = ContactFragment.Companion
                val context = fragment.context
                // fragment.context is null while the fragment is not attached, and in that case
                // the click does nothing.
                if (context != null) {
                    ContractActivity.Companion.start(context, 2)
                }
            }
            8 -> {
                val forwardDialogFragment = target as ForwardDialogFragment
                val forwardCallback = forwardDialogFragment.callback
                if (forwardCallback != null) {
                    // The forward callback must be a MultiTaskCallback. Its subject carries the
                    // message holder, its target the chosen session ids and its extra the session
                    // type, and any other shape makes these casts throw.
                    val callback = forwardCallback as MultiTaskCallback
                    val observer = callback.subject as ChatFileMessageHolder
                    val sessionIds = callback.target as ArrayList<String>
                    val sessionType: SessionTypeEnum = callback.extra as SessionTypeEnum
                    if (observer.forwardMessage != null) {
                        // One forward copy is built and sent for each selected session id, all
                        // with the same session type. For example, ids [a, b] send two messages,
                        // and an empty list sends none.
                        for (sessionId: String in sessionIds) {
                            val viewModel = observer.viewModel
                            // The source message is read from the holder again on each pass. The
                            // !! relies on forwardMessage staying non-null for the whole loop.
                            val message: IMMessage = observer.forwardMessage!!.messageData.getMessage()
                            ALog.d("", "ChatViewModel", "sendForwardMessage:$sessionId")
                            val forwardMessage: IMMessage =
                                MessageBuilder.createForwardMessage(message, sessionId, sessionType)
                            TextUtils.equals(sessionId, viewModel.sessionId)
                            viewModel.sendMessage(forwardMessage, false)
                        }
                    }
                }

                // Runs whether or not anything was forwarded, so the dialog also closes when there
                // is no callback or no message. The isShowing check skips dismissing a dialog that
                // is not on screen.
                if (forwardDialogFragment.dialog != null && forwardDialogFragment.dialog?.isShowing!!) {
                    (forwardDialogFragment).dismiss()
                }
            }
            9 -> {
                val chatSearchActivity = target as ChatSearchActivity
                // The action only empties the search field and touches nothing else in the
                // activity.
                chatSearchActivity.binding.searchInput.setText("")
            }
            10 -> {
                val dialog = target as AitSelectorDialog
                val value = AitSelectorDialog.NO_SELECTION
                dialog.dismiss()
            }
            11 -> {
                val adapterItem = target as MessageAdapterItem
                // Clicks on messages in any other status are ignored. For failed ones, the item
                // listener receives the view, the adapter position and the message bean.
                if (adapterItem.messageBean.messageData.getMessage()
                        .getStatus() == MsgStatusEnum.fail
                ) {  //消息发送状态为fail，说明发送失败
                    adapterItem.itemClickListener.onSendFailClick(v, adapterItem.position, adapterItem.messageBean)
                }
            }
            12 -> {
                val activity = target as ConversationSelectActivity
                val defaultValue = ConversationSelectActivity.DEFAULT_VALUE
                val data = Intent()
                // The extra is added only when something is selected. An empty selection still
                // returns RESULT_OK, but with no "conversation_select" extra, so a missing extra
                // means nothing was chosen.
                if (activity.selectedConversations.size > 0) {
                    data.putExtra(
                        "conversation_select",
                        ArrayList<String>(activity.selectedConversations)
                    )
                }
                ALog.d("ConversationKit-UI", "ConversationSelectActivity", "ActionListener")
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }
            13 -> {
                val dialog = target as LeaveRoomDialog
                val flag = LeaveRoomDialog.FLAG
                // The dialog is dismissed before onStay runs, so the listener is called with the
                // dialog already closed.
                dialog.dismiss()
                dialog.listener.onStay()
            }
            14 -> {
                val dialog = target as RoomUserInfoDialog
                val none = RoomUserInfoDialog.NONE
                // With no user info loaded the click does nothing. Otherwise a chat-kit UserInfo
                // is built from the uid, nick and avatar and passed to the P2P room chat launcher.
                if (dialog.userInfo != null) {
                    val info = com.netease.yunxin.kit.corekit.im.model.UserInfo(
                        dialog.userInfo!!.uid,
                        dialog.userInfo!!.nick,
                        dialog.userInfo!!.avatar
                    )
                    RoomChatP2PActivity.launcher.start(
                        dialog.context,
                        0,
                        info
                    )
                }
            }
            15 -> {
                val fragment = target as StartInroomPkDialogFragment
                val factory = StartInroomPkDialogFragment.Companion
                fragment.dismissAllowingStateLoss()
            }
            16 -> {
                // Stops both animation views and clears their drawables, then hides the root
                // layout and the anim view. The binding is cast to MediaBaseBinding for every
                // call, so it must be of that type.
                val activity = target as VoiceRoomChangeBgActivity
                val value = VoiceRoomChangeBgActivity.zeroValue
                (activity.binding as MediaBaseBinding).svgaView.stopAnimation(true)
                (activity.binding as MediaBaseBinding).svgaView.setImageDrawable(null)
                (activity.binding as MediaBaseBinding).rootLayout.setVisibility(View.GONE)
                (activity.binding as MediaBaseBinding).firstImage.setImageDrawable(null)
                (activity.binding as MediaBaseBinding).animView.stopPlay()
                (activity.binding as MediaBaseBinding).animView.setVisibility(View.GONE)
            }
            17 -> {
                val activity = target as VoiceRoomSettingActivity
                val defaultValue = VoiceRoomSettingActivity.DEFAULT_INDEX
                // Opens the room manager list with no extras.
                val intent = Intent(activity, RoomManagerListActivity::class.java)
                activity.startActivity(intent)
            }
            18 -> {
                val activity = target as CommonWebViewActivity
                CommonWebViewActivity.launcher
                // Loads the activity's current url again, which reloads the page.
                activity.loadUrl(activity.url)
            }
            else -> {
                // Reached for any type outside 0 to 18. The picker activity finishes without a
                // result being set here.
                val activity = target as MatisseActivity
                MatisseActivity.DEFAULT_VALUE
                activity.finish()
            }
        }
    }
}
