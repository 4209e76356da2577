/*
 * Routes a View click to one of fourteen host-specific actions chosen by kind, casting target to
 * the type that branch expects. Each listener is fixed to one kind and one target at construction,
 * so the two must be paired. A mismatched target throws ClassCastException on click. Any kind
 * outside 0 to 13 treats target as an AlbumPreviewActivity and finishes it.
 */
package app.ui.action

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import app.rtc.RtcEngineManager
import app.observer.ChatHostFragment
import dialog.RoomTitleDialog
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.common.ui.dialog.CommonConfirmDialog
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.drameto.common.widget.dialog.DialogBuilder
import com.drameto.companion.flutter.page.home.HomeMainActivity
import com.drameto.companion.game.forevermark.ForeverMarkDialog
import com.drameto.companion.game.forevermark.GiftRecordDialog
import com.drameto.companion.game.turntable.TurnTableResultDialogFragment
import com.drameto.companion.nim.msgpage.ChatSettingActivity
import com.drameto.companion.nim.msgpage.ClearChatAction
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatMessageAckActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.page.LocationPageActivity
import com.drameto.companion.room.setting.RoomInfoEditActivity
import com.drameto.companion.room.setting.VoiceRoomSettingActivity
import com.drameto.companion.setting.PermissionListActivity
import com.drameto.companion.wallet.page.WalletActivity
import com.drameto.matisse.internal.ui.AlbumPreviewActivity

/**
 * 通用 OnClickListener：按 kind 把点击分发到 target 宿主上。
 * 其他取值均按相册预览页关闭处理。
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    companion object {
        const val CONFIRM_DIALOG = 0
        const val HOME_MAIN = 1
        const val FOREVER_MARK_POPUP = 2
        const val GIFT_RECORD_DISMISS = 3
        const val TURN_TABLE_RESULT = 4
        const val CLEAR_CHAT = 5
        const val ACK_BACK = 6
        const val SEND_LOCATION = 7
        const val TEAM_SETTING = 8
        const val ROOM_TITLE_DISMISS = 9
        const val EDIT_TITLE_DONE = 10
        const val EDIT_ROOM_TITLE = 11
        const val PERMISSION_SETTING = 12
        const val WALLET_BACK = 13
    }

    override fun onClick(v: View?) {
        when (kind) {
            CONFIRM_DIALOG -> CommonConfirmDialog.b(target as CommonConfirmDialog, v)

            // —— 主页 ——
            HOME_MAIN -> {
                val activity = target as HomeMainActivity
                // Passes the negation of the current remoteAudioMuted flag, so each click toggles
                // remote audio before onMainClick runs.
                RtcEngineManager.muteAllRemoteAudio(!RtcEngineManager.remoteAudioMuted, "mainClick")
                activity.onMainClick()
            }

            // —— 游戏 ——
            FOREVER_MARK_POPUP -> {
                val dialog = target as ForeverMarkDialog
                // The last two arguments are dp values turned into pixels with the system display
                // metrics and truncated by toInt. At density 3.0, 16.5dp gives 49.5, then 49,
                // negated to -49, and -20dp gives -60.
                dialog.easyPopup.f(
                    v, 0,
                    -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.5f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -20.0f, Resources.getSystem().displayMetrics).toInt()
                )
            }
            GIFT_RECORD_DISMISS -> (target as GiftRecordDialog).let { target.dismiss() }
            TURN_TABLE_RESULT -> {
                val fragment = target as TurnTableResultDialogFragment
                // dismissAllowingStateLoss does not throw if the host state is already saved. The
                // listener is told afterwards and is skipped when null.
                fragment.dismissAllowingStateLoss()
                fragment.listener?.onDismiss()
            }

            // —— 会话 / 设置 ——
            CLEAR_CHAT -> {
                val activity = target as ChatSettingActivity
                val dialog = activity.getDialogManager()
                // The dialog from getDialogManager is reset before the new content and an OK
                // listener bound to this activity are set, and only then shown.
                dialog.reset()
                dialog.content = "该操作将删除所有聊天记录"
                (dialog.setOkButton(listener = ClearChatAction(activity)) as DialogBuilder).show()
            }
            ACK_BACK -> (target as ChatMessageAckActivity).let { target.onBackPressed() }

            // —— 位置选择：把选中的位置回传给上一页 ——
            SEND_LOCATION -> {
                val activity = target as LocationPageActivity
                ALog.i("LocationPageActivity", "send location message:" + activity.locationInfo)
                // The chosen location goes back under the SEND_LOCATION_RESULT extra with
                // RESULT_OK, so the calling activity receives it in onActivityResult after finish.
                val intent = Intent()
                intent.putExtra("SEND_LOCATION_RESULT", activity.locationInfo)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            TEAM_SETTING -> {
                val fragment = target as ChatHostFragment
                // requireContext throws IllegalStateException if the fragment is not attached when
                // clicked. The team id is passed under team_teamId.
                XKitRouter.withKey("imkit://team/teamSetting.page").withContext(fragment.requireContext())
                    .withParam("team_teamId", fragment.teamId).navigate()
            }

            // —— 房间设置 ——
            ROOM_TITLE_DISMISS -> (target as RoomTitleDialog).let { target.dismiss() }
            EDIT_TITLE_DONE -> {
                val activity = target as RoomInfoEditActivity
                val intent = Intent()
                // Returns the edited text under the title extra. This is the result side of the
                // request that EDIT_ROOM_TITLE starts with request code 1001.
                intent.putExtra("title", activity.mBinding.etInput.text.toString())
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            EDIT_ROOM_TITLE -> {
                val activity = target as VoiceRoomSettingActivity
                // A missing roomInfo or a null title falls back to an empty string, so defContent
                // is never null.
                val title = activity.roomInfo?.title ?: ""
                val intent = Intent(activity, RoomInfoEditActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("defContent", title)
                activity.startActivityForResult(intent, 1001)
            }

            // —— 其他 ——
            PERMISSION_SETTING -> (target as PermissionListActivity).let { target.openAppSettings() }
            WALLET_BACK -> (target as WalletActivity).let { target.finish() }
            else -> (target as AlbumPreviewActivity).let { target.finish() }
        }
    }

}
