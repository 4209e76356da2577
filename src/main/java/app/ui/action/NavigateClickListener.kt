/*
 * Dispatches a click to one of sixteen actions chosen by the integer type fixed at construction,
 * casting the untyped target to the class that action expects. Types 0 to 14 are matched one by
 * one, and any other value falls to the else branch, which opens app settings from
 * PermissionListActivity. No state is kept between clicks. Each branch reads what it needs from
 * the target, and the room-jump branch also reads the shared RoomManager room info.
 */
package app.ui.action

import android.content.Intent
import android.view.View
import app.forward.ContactSelectHelper
import app.observer.ChatHostFragment
import app.ui.listeners.MessageAdapterItem
import com.netease.yunxin.kit.common.ui.dialog.CommonConfirmDialog
import com.netease.yunxin.kit.common.ui.photo.crop.CropImageActivity
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.flutter.page.home.HomeMainActivity
import com.drameto.companion.game.forevermark.ForeverMarkDialog
import com.drameto.companion.game.turntable.TurnTableResultDialogFragment
import com.drameto.companion.nim.msgpage.ChatSettingActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.page.LocationPageActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.page.WatchBaseActivity
import com.drameto.companion.room.VoiceRoomActivity
import com.drameto.companion.room.dialog.LeaveRoomDialog
import com.drameto.companion.room.dialog.UserManageDialog
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.setting.VoiceRoomSettingActivity
import com.drameto.companion.setting.PermissionListActivity
import com.drameto.companion.webview.CommonWebViewActivity

/**
 * A target of the wrong class for the given type surfaces only at click time, as a
 * ClassCastException.
 */
class NavigateClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // Both of these branches pass the clicked view to a static method on the target's own
            // class.
            0 -> CommonConfirmDialog.c(target as CommonConfirmDialog, v)
            1 -> CropImageActivity.s(target as CropImageActivity, v)
            2 -> {
                val activity = target as HomeMainActivity
                val defaultValue = HomeMainActivity.DEFAULT_TAB
                val roomInfo = RoomManager.roomInfo
                // Jumps back into the room only while RoomManager holds room info. The !! throws
                // if that info has a null uid.
                if (roomInfo != null) {
                    val roomUid: String = roomInfo.uid!!
                    LogUtil2.logDebugTagged("devuser", "called jump room roomUid == $roomUid")
                    val intent = Intent(activity, VoiceRoomActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The uid travels under the "ROOM_UID" extra, the same key the other room-jump
                    // branches in these listeners use.
                    intent.putExtra("ROOM_UID", roomUid)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                }
            }
            3 -> {
                val dialog = target as ForeverMarkDialog
                val none = ForeverMarkDialog.NONE
                // Opens the recharge dialog while leaving the ForeverMarkDialog itself open.
                dialog.showRechargeDialog()
            }
            4 -> {
                val fragment = target as TurnTableResultDialogFragment
                val defaultStyle = TurnTableResultDialogFragment.DEFAULT_STYLE
                fragment.dismissAllowingStateLoss()
            }
            5 -> {
                val activity = target as ChatSettingActivity
                val value = ChatSettingActivity.DEFAULT_VALUE
                var account: String? = activity.accountId
                // Builds a report-center address that embeds the account id and a fixed
                // reportType, then opens it in CommonWebViewActivity under the "url" extra. A null
                // account id is embedded as the text null by the string template.
                account = "https://api.example/app/reportCenter/?reportUid=$account&reportType=5"
                LogUtil2.logDebugTagged("TAG", ": url=$account")
                val intent = Intent(activity, CommonWebViewActivity::class.java)
                intent.putExtra("url", account)
                activity.startActivity(intent)
            }
            6 -> {
                val selectHelper = target as ContactSelectHelper
                val value = ContactSelectHelper.DEFAULT_VALUE
                selectHelper.close()
            }
            7 -> {
                val activity = target as com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSettingActivity
                val value = com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSettingActivity.DEFAULT_VALUE
                val selected = ArrayList<String>()
                // The current account is the only entry passed as selector_filter. The contact
                // picker opens with a maximum count of 199, and its result comes back through the
                // activity's selectLauncher.
                val roomUid: String = activity.accountId
                selected.add(roomUid)
                XKitRouter.withKey("imkit://contact/selector.page")
                    .withParam("contact_maxCount", 199)
                    .withParam("contact_select_friends_name_enable", true)
                    .withContext(activity)
                    .withParam("selector_filter", selected)
                    .navigate(activity.selectLauncher)
            }
            8 -> {
                val activity = target as LocationPageActivity
                val value = LocationPageActivity.DEFAULT_VALUE
                activity.finish()
            }
            9 -> {
                val activity = target as WatchBaseActivity
                val value = WatchBaseActivity.DEFAULT_VALUE
                activity.exit()
            }
            10 -> {
                val fragment = target as ChatHostFragment
                val value = ChatHostFragment.DEFAULT_VALUE
                // Uses the host activity's back handling instead of finishing it directly.
                // requireActivity throws if the fragment is not attached.
                fragment.requireActivity().onBackPressed()
            }
            11 -> {
                val adapterItem = target as MessageAdapterItem
                // Every click is forwarded to onItemActionClick with the position and message
                // bean, whatever the message status.
                adapterItem.itemClickListener.onItemActionClick(v, adapterItem.position, adapterItem.messageBean)
            }
            12 -> {
                val dialog = target as LeaveRoomDialog
                val flag = LeaveRoomDialog.FLAG
                // Only dismisses the dialog. The dialog's listener is not called on this path.
                dialog.dismiss()
            }
            13 -> {
                val dialog = target as UserManageDialog
                val defaultType = UserManageDialog.DEFAULT_TYPE
                dialog.dismissSafely()
            }
            14 -> {
                val activity = target as VoiceRoomSettingActivity
                val defaultValue = VoiceRoomSettingActivity.DEFAULT_INDEX
                activity.finish()
            }
            else -> {
                // Any type outside 0 to 14 lands here and opens the app settings from the
                // permission list screen.
                val activity = target as PermissionListActivity
                val defaultValue = PermissionListActivity.DEFAULT_INDEX
                activity.openAppSettings()
            }
        }
    }
}
