/*
 * Dispatches one click to one of many screen-specific handlers, chosen by the integer action fixed
 * at construction. onClick casts target to the type that action expects, then calls a method on
 * it, starts an activity, sends a request or updates views it owns. Each action must be paired
 * with a target of the matching type, because a mismatch only shows up as a ClassCastException
 * when the click arrives. Any action value outside 0 to 20 falls through to the MatisseActivity
 * branch.
 */
package app.ui.action

import app.cache.UserCache
import android.content.Intent
import android.os.Bundle
import android.view.View
import livedata.observer.NotifyCallback
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.chatkit.repo.ChatRepo
import com.netease.yunxin.kit.common.ui.dialog.BottomConfirmDialog
import com.netease.yunxin.kit.common.ui.photo.PhotoChoiceDialog
import com.drameto.companion.NTestActivity
import com.drameto.companion.game.turntable.TurntableBuyDialog
import com.drameto.companion.game.turntable.TurntableMoreDialog
import com.drameto.companion.nim.msgpage.ContactFragment
import com.drameto.companion.nim.msgpage.contacts.ContractActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSearchActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSettingActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.view.ChatView
import com.drameto.companion.nim.msgpage.uikit.chatui.view.media.SimpleVideoPlayer
import com.drameto.companion.room.VoiceRoomActivity
import com.drameto.companion.room.dialog.LeaveRoomDialog
import com.drameto.companion.room.dialog.RoomMoreDialog
import com.drameto.companion.room.dialog.RoomUserInfoDialog
import com.drameto.companion.room.dialog.illustrate.RoomTitleEditActivity
import com.drameto.companion.room.net.VoiceRoomModel
import com.drameto.companion.room.pk.PkInviteUserDialog
import com.drameto.companion.room.pk.PkTeamWindowView
import com.drameto.companion.room.pk.StartInroomPkDialogFragment
import com.drameto.companion.room.pk.VoiceRoomPKManager
import com.drameto.companion.room.setting.RoomBlackListActivity
import com.drameto.companion.room.setting.VoiceRoomSettingActivity
import com.drameto.companion.webview.CommonWebViewActivity
import com.drameto.matisse.ui.MatisseActivity
import databinding.DialogStartPkBinding
import databinding.DialogTurntableBuyBinding
import app.forward.ForwardDialogFragment
import io.reactivex.internal.observers.BiConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Click listener shared by several screens; [action] selects which handler runs on [target].
 */
class SwitchClickRouter(@JvmField val target: Any, @JvmField val action: Int)
    : View.OnClickListener {
    /**
     * Each branch reads what it needs from target and the clicked view at click time. Switch
     * states, text fields and tags therefore reflect what the user sees at the moment of the tap.
     */
    override fun onClick(view: View) {
        when (action) {
            // Actions 0 and 1 pass the target and the clicked view straight to static helpers on
            // the dialog classes.
            0 -> BottomConfirmDialog.n(target as BottomConfirmDialog, view)
            1 -> PhotoChoiceDialog.a(target as PhotoChoiceDialog, view)
            2 -> {
                val activity = target as NTestActivity
                // Requests the room for the cached user, passing the same uid for both arguments.
                // Both subscription and observation run on the io scheduler, so the observer built
                // from the activity receives the result on a background thread, not the main
                // thread.
                val scheduler = Schedulers.io()
                VoiceRoomModel.getApi().getRoom(UserCache.getUid(), UserCache.getUid())!!
                    .observeOn(scheduler)
                    .subscribeOn(scheduler)
                    .subscribe(BiConsumerSingleObserver(androidx.core.view.inputmethod.a_2(activity, 7)))
            }
            3 -> {
                val dialog = target as TurntableBuyDialog
                // Marks only the tapped option as selected and clears every other count view, so
                // exactly one option appears chosen.
                for (optionView in dialog.countViews) {
                    optionView.isSelected = view == optionView
                }
                // The tag carries the count as text, and a tag that does not parse as an integer
                // makes the count fall back to 1. With unitPrice 10 and tag "5", buyCount becomes
                // 5 and the price shows 50.
                val count = view.tag.toString().toIntOrNull()
                dialog.buyCount = count ?: 1
                (dialog.mBinding as DialogTurntableBuyBinding).tvPrice.text =
                    (dialog.unitPrice * dialog.buyCount).toString()
                val descView = (dialog.mBinding as DialogTurntableBuyBinding).tvDesc
                val goodsName = dialog.goodsName
                val days = dialog.days
                val buyCount = dialog.buyCount
                // The description multiplies days by the chosen count, so days 7 and count 3 show
                // 21. A crystalType of 1 picks the first label, and any other value picks the
                // second.
                descView.text = "\u8d2d\u4e701\u4e2a" + goodsName + "(" + days * buyCount + "\u5929)\uff0c\u8d60\u9001" + buyCount + "\u4e2a" +
                    (if (dialog.crystalType == 1) "\u597d\u8fd0\u6c34\u6676" else "\u8d85\u7ea7\u6c34\u6676")
            }
            4 -> (target as TurntableMoreDialog).onPrimaryClick()
            5 -> {
                // context is null once the fragment is detached, and in that case the click does
                // nothing.
                val context = (target as ContactFragment).context
                if (context != null) {
                    ContractActivity.start(context, 1)
                }
            }
            6 -> (target as ContractActivity).finish()
            7 -> {
                val fragment = target as ForwardDialogFragment
                // The fragment is dismissed only when its dialog exists and is showing; otherwise
                // the click is ignored.
                if (fragment.dialog != null && fragment.dialog!!.isShowing) {
                    fragment.dismiss()
                }
            }
            8 -> (target as ChatSearchActivity).onBackPressed()
            9 -> {
                val activity = target as ChatSettingActivity
                // Sends the inverse of the first switch's current checked state, so a checked
                // switch yields false. The NotifyCallback built on the activity receives the
                // outcome.
                ChatRepo.setNotify(activity.accountId, !activity.viewBinding.firstSwitch.isChecked, NotifyCallback(activity))
            }
            10 -> (target as ChatView).inputView.hideCurrentInput()
            11 -> {
                val player = target as SimpleVideoPlayer
                ALog.d("SimpleVideoPlayer", "surface click -->> " + player.playState)
                // Toggles the overlay. A visible root is hidden and updateControls gets false,
                // while any other visibility (INVISIBLE or GONE) shows it and passes true.
                if (player.viewHolder.root.visibility == View.VISIBLE) {
                    player.viewHolder.root.visibility = View.GONE
                    player.updateControls(false)
                } else {
                    player.viewHolder.root.visibility = View.VISIBLE
                    player.updateControls(true)
                }
            }
            12 -> VoiceRoomActivity.onBackClick(target as VoiceRoomActivity)
            13 -> {
                val dialog = target as LeaveRoomDialog
                // The stay callback runs before the dialog is dismissed.
                dialog.listener.onStay()
                dialog.dismiss()
            }
            14 -> (target as RoomMoreDialog).dismiss()
            15 -> {
                val dialog = target as RoomUserInfoDialog
                // With no actionListener only the dismiss happens. Otherwise the listener receives
                // the target user before the dialog closes.
                dialog.actionListener?.onAction(dialog.getTargetUser())
                dialog.dismiss()
            }
            16 -> (target as RoomTitleEditActivity).finish()
            // A null listener makes this click a no-op.
            17 -> (target as PkTeamWindowView).pkRankMiniListener?.onMiniClosed()
            18 -> {
                val dialog = target as StartInroomPkDialogFragment
                // Duration text and the trimmed topic are read before anything is dismissed. They
                // are then passed to the invite dialog through its arguments under the keys
                // pagetype, pkduration and pkTopic.
                val durationText = (dialog.mBinding as DialogStartPkBinding).tvDuration.text
                val topic = (dialog.mBinding as DialogStartPkBinding).etTopic.text.toString().trim()
                val pageType = dialog.pageType
                val duration = durationText.toString()
                val inviteDialog = PkInviteUserDialog()
                val bundle = Bundle()
                bundle.putInt("pagetype", pageType)
                bundle.putString("pkduration", duration)
                bundle.putString("pkTopic", topic)
                inviteDialog.arguments = bundle
                val fragmentManager = VoiceRoomPKManager.fragmentManager
                // Without a fragment manager from VoiceRoomPKManager neither dialog changes, so
                // the start dialog stays open. dismissAllowingStateLoss does not throw if the host
                // state was already saved.
                if (fragmentManager != null) {
                    inviteDialog.show(fragmentManager, "join")
                    dialog.dismissAllowingStateLoss()
                }
            }
            19 -> {
                val activity = target as VoiceRoomSettingActivity
                activity.startActivity(Intent(activity, RoomBlackListActivity::class.java))
            }
            // The callback is null, so the script result is discarded, and a null webView skips
            // the call entirely.
            20 -> (target as CommonWebViewActivity).webView?.evaluateJavascript("javascript:handleExplain()", null)
            else -> {
                // Reached for every action not matched above. The click is forwarded to the
                // activity only when at least one item is selected; with an empty selection it is
                // swallowed.
                val activity = target as MatisseActivity
                if (activity.selectedCollection.count() > 0) {
                    activity.onClick(view)
                }
            }
        }
    }
}
