/*
 * Routes clicks from many screens through one View.OnClickListener: each instance pairs a target
 * object with an integer key, and onClick casts the target to the type that key expects before
 * acting on it. Most keys close a screen or dialog, while a few open a voice room or a contact
 * selector, or flip a room's follow state. The key and target must match, because a mismatched
 * pair fails at the cast only when the click happens.
 */
package app.click

import android.content.Intent
import android.view.View

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.kit.common.ui.activities.BrowseActivity
import com.netease.yunxin.kit.common.ui.dialog.CommonChoiceDialog
import com.netease.yunxin.kit.common.ui.photo.crop.CropImageActivity
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.NTestActivity
import com.drameto.companion.bill.BillActivity
import com.drameto.companion.game.turntable.TurntableBuyDialog
import com.drameto.companion.nim.msgpage.ChatSettingActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.page.WatchBaseActivity
import com.drameto.companion.room.VoiceRoomActivity
import com.drameto.companion.room.dialog.LeaveRoomDialog
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.pk.StartNewPkDialogFragment
import com.drameto.companion.room.setting.RoomFeedBackActivity
import com.drameto.companion.setting.PermissionListActivity
import com.drameto.companion.setting.SettingGetVerifyCodeActivity

import app.forward.ContactSelectHelper
import app.observer.ChatContactSelector

import java.util.ArrayList

/**
 * Shared click listener; [key] selects which screen's handler runs on [target].
 */
class BillClickListener(val target: Any, val key: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Keys 0 to 13 each expect one target type, and every other value, including negative
        // ones, falls to the last branch, so a wrong pairing shows up as a ClassCastException at
        // click time.
        when (key) {
            // Keys 0 to 2 pass both the target and the clicked view to static handlers on the
            // target's own class.
            0 -> BrowseActivity.r(target as BrowseActivity, v)
            1 -> CommonChoiceDialog.n(target as CommonChoiceDialog, v)
            2 -> CropImageActivity.r(target as CropImageActivity, v)
            3 -> {
                val activity = target as NTestActivity
                LogUtil2.d("devtag", "called jump room roomUid == 43434")
                val intent = Intent(activity, VoiceRoomActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("ROOM_UID", "43434")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // fromType is 0 when RoomManager already holds room 43434 and 31 otherwise, so
                // with roomUid "12" the intent carries 31.
                if (RoomManager.roomUid == "43434") {
                    intent.putExtra("fromType", 0)
                } else {
                    intent.putExtra("fromType", 31)
                }
                activity.startActivity(intent)
            }
            4 -> (target as BillActivity).finish()
            5 -> (target as TurntableBuyDialog).dismissAllowingStateLoss()
            6 -> (target as ChatSettingActivity).finish()
            7 -> {
                val helper = target as ContactSelectHelper
                // The helper is closed before the selector opens, and nothing more happens when it
                // has no listener.
                helper.close()
                val listener = helper.listener
                if (listener != null) {
                    // The listener must be a ChatContactSelector, and its host's outer fragment
                    // supplies the view model, the context and the result launcher.
                    val fragment = (listener as ChatContactSelector).host.outer
                    val filter = ArrayList<Any?>()
                    // in a one-to-one chat the other party is already a member, so hide it
                    if (fragment.viewModel.sessionType == SessionTypeEnum.P2P) {
                        filter.add(fragment.viewModel.sessionId)
                    }
                    // Opens the contact selector capped at 6 picks with the filter list, and the
                    // result comes back through the fragment's contactSelectLauncher; outside P2P
                    // sessions the filter stays empty.
                    XKitRouter.withKey("imkit://contact/selector.page").withParam("contact_maxCount", 6)
                        .withContext(fragment.requireContext()).withParam("selector_filter", filter)
                        .navigate(fragment.contactSelectLauncher)
                }
            }
            8 -> (target as com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSettingActivity).onBackPressed()
            9 -> (target as WatchBaseActivity).finish()
            10 -> {
                val dialog = target as LeaveRoomDialog
                val roomInfo = RoomManager.roomInfo
                // Asks for the opposite of the current follow state, and with no room info the
                // state counts as unfollowed, so true is sent.
                val favor = !(roomInfo?.isFavor ?: false)
                dialog.listener.onFollowChanged(favor)
                dialog.dismiss()
            }
            11 -> (target as StartNewPkDialogFragment).dismissAllowingStateLoss()
            12 -> (target as RoomFeedBackActivity).finish()
            13 -> (target as PermissionListActivity).openAppSettings()
            else -> (target as SettingGetVerifyCodeActivity).finish()
        }
    }
}
