/*
 * Updates chat, conversation and room screens from user-info and similar LiveData, using one
 * observer class whose constructor flag picks the branch. Each branch casts target and value to
 * the types that branch expects, so a wrong pairing throws ClassCastException. The branches show a
 * typing indicator that clears itself after three seconds, store a team's user list, swap fresh
 * user info into conversation rows, fill the conversation picker, and pass room heat to the title
 * bar. No state is kept in the observer itself; the typing timeout lives on the fragment's handler
 * and runnable.
 */
package app.observer

import androidx.lifecycle.Observer
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.model.ResultInfo
import com.drameto.companion.nim.msgpage.uikit.conversationkit.page.ConversationSelectActivity
import com.drameto.companion.nim.msgpage.uikit.conversationkit.view.ConversationView
import com.drameto.companion.room.VoiceRoomActivity
import conversation.ConversationFragment
import conversationlist.ConversationListAdapter
import app.conversation.ConversationItem
import app.ui.roomtitle.NormalRoomTitleBar

/**
 * 按 flag 分发各 UserInfoLiveData 等回调
 */
class UserInfoLiveDataObserver(val target: Any, val flag: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (flag) {
            /**
             * 输入状态回调监听
             */
            0 -> run {
                val showP2PChatType = target as ChatFragment
                val isOnline1 = value as Boolean
                // Cancels any pending clear before acting, so each new typing event restarts the
                // timeout and only one runnable is ever queued.
                showP2PChatType.handler.removeCallbacks(showP2PChatType.typeStateRunnable)
                showP2PChatType.binding.chatView.setTypeState(isOnline1)
                if (isOnline1) {
                    // Typing is shown for 3000 ms after the last true value unless another event
                    // arrives; a false value leaves no timeout queued.
                    showP2PChatType.handler.postDelayed(showP2PChatType.typeStateRunnable, 3000)
                }
            }
            1 -> run {
                val fragment = target as ChatHostFragment
                val ri = value as ResultInfo<List<UserInfo>>
                // A failed result or a null value keeps the previous items untouched.
                if (ri.success && ri.value != null) {
                    fragment.dataHolder.items = ri.value
                }
            }
            2 -> run {
                val conversationFragment = target as ConversationFragment
                val conversationListFetch = value as FetchResult<List<UserInfo?>?>
                if (conversationListFetch.getLoadStatus() === LoadStatus.Success) {
                    ALog.d(
                        "ConversationKit-UI",
                        "ConversationFragment",
                        "UserInfoLiveData, Success"
                    )
                    val conversationView: ConversationView =
                        conversationFragment.binding.conversationView.conversationView
                    val userInfoList = conversationListFetch.getData()
                    val adapter: ConversationListAdapter? = conversationView.adapter
                    if (adapter != null) {
                        // Maps account to user info; if two entries share an account, the later
                        // one wins, and any null entry throws on the !! access.
                        var userInfoMap: MutableMap<String, UserInfo>? = null
                        if (userInfoList != null && userInfoList.size >= 1) {
                            userInfoMap = HashMap()
                            for (i in userInfoList.indices) {
                                userInfoMap[userInfoList[i]!!.account] = userInfoList[i]!!
                            }
                        }
                        // The map stays null for a null or empty list, so nothing in the adapter
                        // is touched.
                        if (userInfoMap != null) {
                            // Only rows that already hold user info are matched, by that info's
                            // account; rows with null user info are skipped.
                            for (i in 0 until adapter.items.size) {
                                val conversationInfo =
                                    adapter.items[i].conversationInfo.userInfo
                                if (conversationInfo != null && userInfoMap.containsKey(
                                        conversationInfo.account
                                    )
                                ) {
                                    adapter.items[i].conversationInfo.userInfo =
                                        userInfoMap[conversationInfo.account]
                                    // The new info is stored in the row even when notifications
                                    // are off; only the per-row notify depends on isNotifyEnabled.
                                    if (adapter.isNotifyEnabled) {
                                        adapter.notifyItemChanged(i)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            3 -> run {
                val selectActivity = target as ConversationSelectActivity
                val fetchResult = value as FetchResult<List<ConversationItem>>
                // Statuses other than Success are ignored, so the select list keeps its last data.
                if (fetchResult.getLoadStatus() === LoadStatus.Success) {
                    ALog.d(
                        "ConversationKit-UI",
                        "ConversationSelectActivity",
                        "QueryLiveData,Success"
                    )
                    selectActivity.binding.conversationView.setData(fetchResult.getData())
                }
            }
            /**
             * 房间标题房间热度数据监听
             */
            else -> {
                // The heat is a Long and only reaches the title bar when that bar is a
                // NormalRoomTitleBar; for any other bar the value is dropped.
                val activity = target as VoiceRoomActivity
                val hpUpdate = value as Long
                val titleBar = activity.titleBar
                if (titleBar is NormalRoomTitleBar) {
                    (titleBar as? NormalRoomTitleBar)?.setHeat(hpUpdate)
                }
            }
        }
    }
}
