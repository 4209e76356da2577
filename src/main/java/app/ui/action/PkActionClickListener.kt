/*
 * Maps a click to one of eighteen actions by the integer type fixed at construction, casting the
 * untyped target to whatever that action needs. Types 0 to 16 are explicit, and anything else
 * finishes a MatisseActivityDialog as cancelled. Only branch 13 makes a real decision: it reads
 * the shared VoiceRoomPKManager state to choose between confirming the end of a running PK and
 * opening the in-room PK starter. The other branches dismiss, finish, navigate or forward to
 * listeners held by the target.
 */
package app.ui.action

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.chat.room.MessageAdapter
import app.forward.ContactSelectHelper
import app.observer.ChatContactSelector
import app.ui.listeners.MessageAdapterItem
import app.ui.listeners.MessageMenuItem
import com.netease.yunxin.kit.common.ui.dialog.CommonChoiceDialog
import com.netease.yunxin.kit.common.ui.widgets.CleanableEditText
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.drameto.common.utils.LogUtil2
import com.drameto.common.widget.dialog.DialogManager
import com.drameto.companion.NTestActivity
import com.drameto.companion.bill.DiamondRecordAdapter
import com.drameto.companion.game.forevermark.GoldBoxV2WinAPrizeView
import com.drameto.companion.nim.msgpage.uikit.chatui.page.LocationPageActivity
import com.drameto.companion.nim.msgpage.uikit.conversationkit.page.ConversationSelectActivity
import com.drameto.companion.room.VoiceRoomActivity
import com.drameto.companion.room.dialog.LeaveRoomDialog
import com.drameto.companion.room.dialog.RoomUserInfoDialog
import com.drameto.companion.room.pk.PkStartConfirmListener
import com.drameto.companion.room.pk.StartInroomPkDialogFragment
import com.drameto.companion.room.pk.StartNewPkDialogFragment
import com.drameto.companion.room.pk.VoiceRoomPKManager
import com.drameto.companion.room.setting.RoomMuteUserListActivity
import com.drameto.companion.room.setting.VoiceRoomSettingActivity
import com.drameto.companion.utils.ToastUtils2
import com.drameto.matisse.ui.MatisseActivityDialog

/**
 * Type 5 expects the target to be a bare () -> Unit, and type 16 accepts a null target. Every
 * other type needs a non-null instance of the class its branch casts to.
 */
class PkActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> CommonChoiceDialog.m(target as CommonChoiceDialog, v)
            1 -> CleanableEditText.a(target as CleanableEditText, v)
            2 -> {
                val dialogManager = target as DialogManager
                // The cancel counterpart of the DialogManager OK branch in the alert listener. The
                // dialog closes first, and the cancel callback, if set, gets the manager's data.
                dialogManager.dialog.dismiss()
                val cancelCallback = dialogManager.cancelCallback
                if (cancelCallback != null) {
                    cancelCallback.onCheckedChanged(dialogManager.data)
                }
            }
            3 -> {
                val activity = target as NTestActivity
                val value = NTestActivity.defaultValue
                // Execution continues after the toast, and the input's text is then used as the
                // room uid for the jump.
                if (activity.binding.inputText.getText() == null) {
                    ToastUtils2.showToastSafe("")
                }
                val roomUid = activity.binding.inputText.getText().toString()
                LogUtil2.logDebugTagged("devuser", "called jump room roomUid == $roomUid")
                val intent = Intent(activity, VoiceRoomActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("ROOM_UID", roomUid)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
            4 -> {
                val adapter = target as DiamondRecordAdapter
                // TextUtils.isEmpty is true for both null and an empty label, and only then is the
                // fixed value filled in. A non-empty label stays unchanged.
                if (TextUtils.isEmpty(adapter.label)) {
                    adapter.label = "123456"
                }
            }
            5 -> {
                // The target is itself the action: an unchecked cast to a no-argument lambda,
                // which is then invoked directly.
                val callback = target as () -> Unit
                val RSS = GoldBoxV2WinAPrizeView.DEFAULT_ID
                callback.invoke()
            }
            6 -> {
                val selectHelper = target as ContactSelectHelper
                val id = ContactSelectHelper.DEFAULT_VALUE
                // The helper closes before any navigation, and the team list opens only when a
                // listener is attached. That listener must be a ChatContactSelector, whose host's
                // outer fragment supplies the context and the teamSelectLauncher that receives the
                // result.
                selectHelper.close()
                val listener = selectHelper.listener
                if (listener != null) {
                    val chatFragment = (listener as ChatContactSelector).host.outer
                    XKitRouter.withKey("imkit://contact/teamList.page")
                        .withParam("team_teamList_select", true)
                        .withContext(chatFragment.requireContext())
                        .navigate(chatFragment.teamSelectLauncher)
                }
            }
            7 -> {
                val activity = target as LocationPageActivity
                val value = LocationPageActivity.DEFAULT_VALUE
                activity.finish()
            }
            8 -> {
                val adapterItem = target as MessageAdapterItem
                // Every click goes to onMessageClick with the adapter position and message bean,
                // with no status filter.
                adapterItem.itemClickListener.onMessageClick(v, adapterItem.position, adapterItem.messageBean)
            }
            9 -> {
                val adapterItem = target as MessageMenuItem
                val value = MessageMenuItem.DEFAULT_VALUE
                adapterItem.itemClickListener.onMenuClick(v, adapterItem.position, adapterItem.messageBean)
            }
            10 -> {
                val activity = target as ConversationSelectActivity
                val defaultValue = ConversationSelectActivity.DEFAULT_VALUE
                activity.finish()
            }
            11 -> {
                val dialog = target as LeaveRoomDialog
                val flag = LeaveRoomDialog.FLAG
                // The listener's close runs before the dialog is dismissed, the reverse of the
                // stay branch in the alert listener.
                dialog.listener.close()
                dialog.dismiss()
            }
            12 -> {
                val dialog = target as RoomUserInfoDialog
                val none = RoomUserInfoDialog.NONE
                dialog.dismiss()
            }
            13 -> {
                val fragment = target as StartNewPkDialogFragment
                val factory = StartNewPkDialogFragment.Companion
                val pkId = fragment.pkId
                val pkData = VoiceRoomPKManager.pkData
                // Example: pkId "7" with started pkData shows the settlement confirmation and
                // returns. A null or empty pkId, null pkData or a PK not yet started falls through
                // to opening the in-room PK dialog.
                if (pkId != null && pkId.length > 0 && pkData != null
                    && pkData.isStarted
                ) {
                    // The shared dialog controller is reset before the new title and content are
                    // set. Its OK listener wraps this fragment, which is dismissed right after the
                    // confirmation is shown.
                    val dialogManager = fragment.dialogController
                    dialogManager.reset()
                    dialogManager.title = "确认要立即进行连线结算？"
                    dialogManager.content = "(房内连线立即中止，且按当前连线值计算连线结果)"
                    (dialogManager.setOkButton("", listener = PkStartConfirmListener(fragment)) as DialogManager).show()
                    fragment.dismissAllowingStateLoss()
                    return
                }
                // The new fragment's arguments fix param1 to "5", param2 to an empty string and
                // pageType to 0.
                val startInroomPkDialogFragment = StartInroomPkDialogFragment()
                val bundle = Bundle()
                bundle.putString("param1", "5")
                bundle.putString("param2", "")
                bundle.putInt("pageType", 0)
                startInroomPkDialogFragment.arguments = bundle
                val fragmentManager = VoiceRoomPKManager.fragmentManager
                // With no fragment manager stored in VoiceRoomPKManager, the click returns without
                // showing anything and leaves this fragment open.
                if (fragmentManager == null) {
                    return
                }
                startInroomPkDialogFragment.show(
                    fragmentManager, "startInroom"
                )
                // This fragment closes only after the replacement has been passed to the fragment
                // manager.
                fragment.dismissAllowingStateLoss()
            }
            14 -> {
                val activity = target as VoiceRoomSettingActivity
                val defaultValue = VoiceRoomSettingActivity.DEFAULT_INDEX
                val intent = Intent(activity, RoomMuteUserListActivity::class.java)
                activity.startActivity(intent)
            }
            15 -> {
                val adapter = target as MessageAdapter
                if (adapter.pkListener != null) {
                    // Forwards to the adapter's pkListener only when one is set.
                    adapter.pkListener!!.onTipAction()
                }
            }
            16 -> {
                // A nullable cast, so a null target is accepted and ignored. A target that is not
                // a Dialog still throws.
                val dialog = target as Dialog?
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
            else -> {
                val matisseActivity = target as MatisseActivityDialog
                MatisseActivityDialog.DEFAULT_VALUE
                // Reports RESULT_CANCELED to the caller before the activity finishes.
                matisseActivity.setResult(Activity.RESULT_CANCELED)
                matisseActivity.finish()
            }
        }
    }
}
