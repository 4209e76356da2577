/*
 * Routes a click to one of many screen-specific handlers, selected by the action integer given at
 * construction, in the same way as SwitchClickRouter but with its own numbering. onClick casts
 * target to the type each action expects, so action and target must be paired correctly or the
 * click throws ClassCastException. Handlers open activities with intents, call repository methods
 * with callbacks built on the activity, post events on the default EventBus, or change views and
 * player state on the target. Any action outside 0 to 24 finishes a CommonWebViewActivity.
 */
package app.ui.action

import android.content.Intent
import android.view.View
import app.observer.ChatFragment
import chatsetting.AddStickTopCallback
import chatsetting.RemoveStickTopCallback
import com.gxqz.yeban.R
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.chatkit.repo.ChatRepo
import com.netease.yunxin.kit.common.ui.dialog.BottomConfirmDialog
import com.netease.yunxin.kit.common.ui.photo.PhotoChoiceDialog
import com.netease.yunxin.kit.common.utils.KeyboardUtils
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.NTestActivity
import com.drameto.companion.game.turntable.TurntableMoreDialog
import com.drameto.companion.gift.bean.GiftInfo
import com.drameto.companion.nim.msgpage.ContactFragment
import com.drameto.companion.nim.msgpage.HomeMsgTestActivity
import com.drameto.companion.nim.msgpage.contacts.ContractActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatMessageAckActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSettingActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.page.LocationPageActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.view.emoji.EmojiPickerView
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout
import com.drameto.companion.nim.msgpage.uikit.chatui.view.media.SimpleVideoPlayer
import com.drameto.companion.ranking.RankingListActivity
import com.drameto.companion.room.VoiceRoomActivity
import com.drameto.companion.room.dialog.LeaveRoomDialog
import com.drameto.companion.room.dialog.RoomUserInfoDialog
import com.drameto.companion.room.dialog.illustrate.RoomTitleEditActivity
import com.drameto.companion.room.pk.StartInroomPkDialogFragment
import com.drameto.companion.room.setting.RoomManagerListActivity
import com.drameto.companion.room.setting.VoiceRoomChangeBgActivity
import com.drameto.companion.room.setting.VoiceRoomSettingActivity
import com.drameto.companion.wallet.page.ChargeActivity
import com.drameto.companion.webview.CommonWebViewActivity
import conversation.ConversationFragment
import databinding.DialogStartPkBinding
import app.chat.ui.EmojiInsertListener
import giftevent.GiftSelectedEvent
import app.chat.ChatMessageItem
import com.drameto.companion.room.manager.RoomEvent
import app.chat.room.MessageView
import dialog.RoomTitleDialog
import app.net2.AppHelper
import app.ui.listeners.MessageAdapterItem
import org.greenrobot.eventbus.EventBus

/**
 * Click listener shared by several screens; [action] selects which handler runs on [target].
 */
class SwitchClickRouterExtended(@JvmField val target: Any, @JvmField val action: Int)
    : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // The target and the clicked view go straight to static helpers on the dialog classes.
            0 -> BottomConfirmDialog.m(target as BottomConfirmDialog, view)
            1 -> PhotoChoiceDialog.d(target as PhotoChoiceDialog, view)
            2 -> {
                val activity = target as NTestActivity
                val intent = Intent()
                intent.setClass(activity, HomeMsgTestActivity::class.java)
                // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(603979776)
                activity.startActivity(intent)
            }
            3 -> (target as TurntableMoreDialog).onSecondaryClick()
            4 -> {
                val item = target as GiftInfo
                LogUtil2.d("dev_tag", "InterAct gift click " + item.giftId)
                // The gift is handed on as a GiftSelectedEvent, and nothing else happens here.
                EventBus.getDefault().post(GiftSelectedEvent(item))
            }
            5 -> {
                // A detached fragment has a null context, and the click is then ignored. This
                // router passes 0 to ContractActivity.start, where SwitchClickRouter passes 1 for
                // the same fragment.
                val context = (target as ContactFragment).context
                if (context != null) {
                    ContractActivity.start(context, 0)
                }
            }
            6 -> {
                val activity = target as ChatSettingActivity
                // The switch has already toggled when the click arrives, so a checked switch adds
                // the pin; otherwise the click removes it.
                if (activity.viewBinding.secondSwitch.isChecked) {
                    ChatRepo.addStickTop(activity.accountId, AddStickTopCallback(activity))
                } else {
                    ChatRepo.removeStickTop(activity.accountId, RemoveStickTopCallback(activity))
                }
            }
            7 -> {
                val activity = target as LocationPageActivity
                // Clears the query, hides the soft keyboard using the clicked view, and hides the
                // clear button, leaving the search box empty.
                activity.binding.searchInput.setText("")
                KeyboardUtils.hideKeyboard(view)
                activity.binding.clearButton.visibility = View.GONE
            }
            8 -> {
                val fragment = target as ChatFragment
                val intent = Intent()
                // activity!! requires the fragment to be attached when clicked, and the account id
                // travels under chat_account_id.
                intent.setClass(fragment.activity!!, ChatSettingActivity::class.java)
                intent.putExtra("chat_account_id", fragment.accountId)
                fragment.startActivity(intent)
            }
            9 -> {
                // The listener is cast to EmojiInsertListener, and its layout sends whatever
                // messageData it currently holds. A null listener makes the click do nothing.
                val listener = (target as EmojiPickerView).emojiListener
                if (listener != null) {
                    val layout = (listener as EmojiInsertListener).layout
                    layout.sendMessage(layout.messageData)
                }
            }
            10 -> (target as MessageBottomLayout).hideCurrentInput()
            11 -> {
                val player = target as SimpleVideoPlayer
                ALog.d("SimpleVideoPlayer", "progress action click -->> " + player.playState)
                // Works as a three-state toggle: pause resumes playback, playing pauses it, stop
                // calls play(), and any other state is ignored. Button and icon update before the
                // mediaPlayer check, while playState changes only when the media player actually
                // starts or pauses.
                val state = player.playState
                val pause = SimpleVideoPlayer.PlayState.pause
                if (state == pause) {
                    player.viewHolder.playButton.visibility = View.GONE
                    player.viewHolder.actionIcon.setImageResource(R.drawable.ic_video_pause)
                    val mediaPlayer = player.mediaPlayer
                    if (mediaPlayer != null && !mediaPlayer.isPlaying) {
                        mediaPlayer.start()
                        player.playState = SimpleVideoPlayer.PlayState.playing
                        // The first progress update runs 100 ms later. The playing branch removes
                        // this runnable on pause, so progress stops moving while paused.
                        player.postDelayed(player.updateProgressRunnable, 100L)
                    }
                } else if (state == SimpleVideoPlayer.PlayState.playing) {
                    player.viewHolder.playButton.visibility = View.VISIBLE
                    player.viewHolder.actionIcon.setImageResource(R.drawable.ic_video_resume)
                    player.updateControls(true)
                    val mediaPlayer = player.mediaPlayer
                    if (mediaPlayer != null && mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                        player.playState = pause
                        player.removeCallbacks(player.updateProgressRunnable)
                    }
                } else if (state == SimpleVideoPlayer.PlayState.stop) {
                    player.play()
                }
            }
            12 -> {
                val item = target as ChatMessageItem
                // Starts the activity with the clicked view's context rather than the target, and
                // passes the message under message_key.
                val context = view.context
                val message = item.messageData.message
                val intent = Intent(context, ChatMessageAckActivity::class.java)
                intent.putExtra("message_key", message)
                context.startActivity(intent)
            }
            13 -> {
                val item = target as MessageAdapterItem
                // Forwards the clicked view together with the item's bound position and message
                // bean to the item's click listener.
                item.clickListener.onMessageViewClick(view, item.bindPosition, item.messageBean)
            }
            14 -> {
                val fragment = target as ConversationFragment
                // Opens the page registered under this router key, using the fragment's context.
                XKitRouter.withKey("imkit://search/search.page").withContext(fragment.context).navigate()
            }
            15 -> (target as RankingListActivity).finish()
            16 -> {
                val activity = target as VoiceRoomActivity
                // Only two view ids are handled. iv_attention toggles attention through the view
                // model, and room_more creates a LeaveRoomDialog, stores it on the activity and
                // shows it; any other id is ignored.
                val id = view.id
                if (id != R.id.iv_attention) {
                    if (id == R.id.room_more) {
                        val dialog = LeaveRoomDialog(activity, activity.roomData)
                        activity.leaveRoomDialog = dialog
                        dialog.show()
                    }
                } else {
                    activity.viewModel.changeAttention()
                }
            }
            // target is not read; the click only posts a RoomEvent built with 1 for its
            // subscribers.
            17 -> EventBus.getDefault().post(RoomEvent(1))
            18 -> {
                val dialog = target as RoomUserInfoDialog
                // A missing userInfo or uid falls back to "0" before navigating to mine_personal.
                val uid = dialog.userInfo?.uid ?: "0"
                AppHelper.navigate(path = "mine_personal", params = mapOf("uid" to uid))
            }
            19 -> {
                val dialog = target as RoomTitleDialog
                val activity = dialog.hostActivity
                // With no host activity nothing happens and the dialog stays open. Otherwise the
                // title and description are passed to the edit screen, which is started for a
                // result with request code 9999 before the dialog closes.
                if (activity != null) {
                    val intent = Intent(activity, RoomTitleEditActivity::class.java)
                    intent.putExtra("title", dialog.roomTitle)
                    intent.putExtra("desc", dialog.roomDesc)
                    activity.startActivityForResult(intent, 9999)
                    dialog.dismiss()
                }
            }
            20 -> {
                val dialog = target as StartInroomPkDialogFragment
                // Hides the keyboard for the topic field before dismissing, so the input does not
                // stay up after the dialog goes.
                dialog.hideKeyboard((dialog.mBinding as DialogStartPkBinding).etTopic)
                dialog.dismiss()
            }
            21 -> (target as RoomManagerListActivity).finish()
            22 -> {
                val activity = target as VoiceRoomSettingActivity
                activity.startActivity(Intent(activity, VoiceRoomChangeBgActivity::class.java))
            }
            23 -> {
                val messageView = target as MessageView
                // Marks the list as being at the bottom, hides the tip, then jumps to the last
                // item; with 12 items the position is 11.
                messageView.atBottom = true
                messageView.tipsView.visibility = View.GONE
                messageView.recyclerView.scrollToPosition(messageView.adapter.itemCount - 1)
            }
            24 -> (target as ChargeActivity).finish()
            else -> (target as CommonWebViewActivity).finish()
        }
    }
}
