/*
 * Observes LiveData values and routes each one to a screen chosen by type. Type 0 updates a
 * ChatSettingActivity's user info, and type 1 applies a mute change to a ConversationFragment's
 * list. Any other type handles VoiceRoomUpdate events on a VoiceRoomActivity. The object passed as
 * viewModel is cast on every change, and type stays fixed after construction.
 */
package livedata.observer

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSettingActivity
import com.drameto.companion.nim.msgpage.uikit.conversationkit.view.ConversationView
import com.drameto.companion.room.VoiceRoomActivity
import com.drameto.companion.room.bean.VoiceRoomUpdateType
import com.drameto.companion.utils.ToastUtils2
import conversation.ConversationFragment
import conversationlist.ConversationListAdapter
import app.conversation.ConversationItem
import roomdata.VoiceRoomUpdate
import java.util.Objects

/**
 * 自定义观察者：获取ViewModel中的各种事件观察
 * */
class LiveDataObserver(viewModel: Any, type: Int) : Observer<Any> {
    /**
     * Cast to ChatSettingActivity, ConversationFragment or VoiceRoomActivity depending on type.
     */
    private val viewModel: Any
    private val type: Int
    /**
     * type fixes how viewModel and the emitted value are cast, and a mismatch throws
     * ClassCastException. Any type other than 0 or 1 is treated as a VoiceRoomUpdate.
     */
    override fun onChanged(o: Any) {
        when (type) {
            UPDATE_CHATT_HOST_USER_INFO -> {
                val activity = viewModel as ChatSettingActivity
                val fetchResult = o as FetchResult<*>
                Objects.requireNonNull(activity)
                // Only a successful fetch replaces userInfo and redraws; other load states are
                // ignored, and the data stored may be null.
                if (fetchResult.loadStatus == LoadStatus.Success) {
                    activity.userInfo = (fetchResult.data as UserInfo?)
                    activity.refreshView()
                }
            }

            UPDATE_CONVERSATION_INFO -> {
                val fragment = viewModel as ConversationFragment
                val result = o as FetchResult<*>
                Objects.requireNonNull(fragment)
                if (result.loadStatus == LoadStatus.Success) {
                    ALog.d(
                        "ConversationKit-UI",
                        "ConversationFragment",
                        "MuteInfoLiveData, Success"
                    )
                    val view: ConversationView = fragment.binding.conversationView.conversationView
                    val notify = result.data as MuteListChangedNotify?
                    val adp: ConversationListAdapter? = view.adapter
                    // A missing adapter or a null notification skips the update entirely.
                    if (adp != null && notify != null) {
                        // Every item whose contactId equals the notification's account is updated,
                        // not only the first, and TextUtils.equals treats two nulls as equal. A
                        // row is redrawn only while the adapter has notifications enabled, so with
                        // them off the data changes without a visible refresh.
                        for (i in 0 until adp.items.size) {
                            if (TextUtils.equals(
                                    (adp.items.get(i) as ConversationItem).conversationInfo.contactId,
                                    notify.account
                                )
                            ) {
                                (adp.items.get(i) as ConversationItem).conversationInfo.setMute(notify.isMute)
                                if (adp.isNotifyEnabled) {
                                    adp.notifyItemChanged(i)
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                val voiceRoomEvent = o as VoiceRoomUpdate
                // Event types are compared by reference with ===, and a type matching no branch is
                // ignored.
                if (voiceRoomEvent.type === VoiceRoomUpdateType.SHOW_USER_INFO_DIALOG) {
                    val roomViewModel = viewModel as VoiceRoomActivity
                    roomViewModel.showUserInfoDialog(
                        voiceRoomEvent.member, voiceRoomEvent.position, voiceRoomEvent.micInfo
                    )
                } else if (voiceRoomEvent.type === VoiceRoomUpdateType.SHOW_UP_MIC_SURE_DIALOG) {
                    val activity = viewModel as VoiceRoomActivity
                    // The dialog manager is reset before each use, then given a blank title, a
                    // fixed confirmation prompt and a cancelable flag before show().
                    val dialogUtil = activity.getDialogManager()
                    dialogUtil.reset()
                    dialogUtil.title = ""
                    dialogUtil.content = "是否确定上麦？"
                    dialogUtil.cancelable = true
                    dialogUtil.setOkButton(listener = com.bumptech.glide.f())
                    dialogUtil.show()
                } else if (voiceRoomEvent.type === VoiceRoomUpdateType.SHOW_ON_MIC_OPEN_MIC_TIPS) {
                    val mActivity = viewModel as VoiceRoomActivity
                    val dialog = mActivity.getDialogManager()
                    dialog.reset()
                    dialog.content = mActivity.getString(R.string.embrace_on_mic)
                    // This tips dialog sets cancelVisibility to 1 and adds no OK listener, unlike
                    // the confirmation branch.
                    dialog.cancelVisibility = 1
                    dialog.cancelable = true
                    dialog.show()
                } else if (voiceRoomEvent.type === VoiceRoomUpdateType.KICK_DOWN_MIC_SUCCESS) {
                    val activity = viewModel as VoiceRoomActivity
                    activity.refreshMic()
                    ToastUtils2.showToastSafe(activity.getString(R.string.kick_mic))
                } else if (voiceRoomEvent.type === VoiceRoomUpdateType.UPDATE_ALL_MIC) {
                    val activity = viewModel as VoiceRoomActivity
                    // A null micPresenter ends onChanged without updating anything.
                    val controller = activity.micPresenter ?: return
                    controller.update()
                }
            }
        }
    }

    companion object {
        /**
         * Type codes checked in onChanged; every other value falls through to the voice-room
         * branch.
         */
        private const val UPDATE_CHATT_HOST_USER_INFO = 0 //更新聊天主机的用户详情
        private const val UPDATE_CONVERSATION_INFO = 1
    }

    /**
     * Stores the constructor arguments in the private fields declared above.
     */
    init {
        this.viewModel = viewModel
        this.type = type
    }
}
