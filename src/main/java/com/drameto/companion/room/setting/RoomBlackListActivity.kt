/*
 * Lists the room's black-listed users and lets the user take one off the list. loadMembers first
 * asks VoiceRoomModel for the room's members by role, then fetches their UserInfo records in a
 * single call, and hands the result to the subscribe callbacks. The list is drawn by a
 * MultiTypeAdapter built on memberList. A row's remove action goes through removeListener, which
 * asks for confirmation, sends setBlacklist with false, and reloads the list once the server
 * accepts. Every request is added to the activity's disposables.
 */
package com.drameto.companion.room.setting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BindingConfig
import app.cache.UserCache
import app.callback.CallbackRouter
import app.databinding.RecyclerEmptyBinding
import app.network.ApiFactory
import app.network.api.ApiService
import app.ui.action.ActionClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.utils.setGoneIf
import com.drameto.common.utils.setVisibleIf
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.net.VoiceRoomModel
import com.drameto.companion.user.bean.UserInfo
import com.gxqz.yeban.R
import io.reactivex.Single

/**
 * 房间黑名单
 */
class RoomBlackListActivity : BaseVmActivity<RecyclerEmptyBinding>() {

    /** 移出黑名单回调 */
    interface UnmuteCallback {
        fun onRemove(userInfo: UserInfo)
    }

    /**
     * The adapter is built on this list, so whoever refills it must notify the adapter afterwards.
     */
    val memberList = ArrayList<UserInfo>()
    /**
     * Lazy, so the adapter is created on first use, when onCreate registers its binder.
     */
    private val listAdapter by lazy { MultiTypeAdapter(memberList) }

    fun getMemberAdapter(): MultiTypeAdapter = listAdapter

    /**
     * True hides the list and shows the no-data view. False does the reverse.
     */
    fun updateEmptyView(dataIsEmpty: Boolean) {
        mBinding.recyclerView.setGoneIf(dataIsEmpty)
        mBinding.emptyLayout.setVisibleIf(dataIsEmpty)
    }

    /**
     * Calls updateEmptyView with the same flag, so the two can be used interchangeably.
     */
    fun showEmptyView(dataIsEmpty: Boolean) {
        updateEmptyView(dataIsEmpty)
    }

    val removeListener = object : UnmuteCallback {
        override fun onRemove(userInfo: UserInfo) {
            // reset is called before setting the fields, so no earlier settings of this dialog
            // manager carry over.
            val dialog = getDialogManager()
            dialog.reset()
            dialog.title = ""
            dialog.content = "是否将该用户移出本房间黑名单"
            dialog.cancelable = true
            // Nothing is sent until OK is pressed. The call passes the room uid, the row's uid,
            // the current uid and false, in that order.
            dialog.setOkButton { _ ->
                ApiFactory.create(ApiService::class.java)
                    .setBlacklist(RoomManager.roomUid, userInfo.uid, UserCache.getCurrentUid(), false)
                    .compose(androidx.appcompat.widget.ResultCheckTransformer.create())
                    .compose(androidx.appcompat.view.IoMainTransformer.create())
                    .subscribe({ loadMembers() }, ErrorCallbackDispatcher.SHOW_ERROR_MESSAGE)
                    .also { disposables.add(it) }
            }.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureTitleBar(
            this,
            "黑名单",
            backgroundColor = R.color.dark_window_bg,
            titleTextColor = R.color.white,
            leftIcon = R.drawable.ic_back_white_pic,
            isBackFinish = ActionClickListener(this, 20)
        )
        // The binder must be registered before the list gets items, since MultiType cannot show an
        // item type that has no binder.
        listAdapter.register(UserInfo::class.java, RoomBlackListAdapter(removeListener))
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = listAdapter
        // The first load runs after the adapter is attached, so its rows have somewhere to go.
        loadMembers()
    }

    /**
     * Loads the black-listed members of the room, then their user infos, into the list.
     */
    fun loadMembers() {
        // The query sends the current uid, the room uid, four role flags with only the first set,
        // and the user's ticket.
        VoiceRoomModel.getApi()
            .queryMembersByRole(
                UserCache.getCurrentUid(),
                RoomManager.roomUid,
                true,
                false,
                false,
                false,
                UserCache.getTicket()
            )
            .compose(androidx.appcompat.widget.a_2.toData())
            .flatMap { members ->
                // The user infos are asked for with all accids in one comma-separated string; an
                // empty black list asks for none.
                if (members.isNullOrEmpty()) {
                    // The type is spelled out so this branch matches the result type of getUsers
                    // and flatMap gets one element type.
                    Single.just<MutableList<UserInfo>?>(ArrayList())
                } else {
                    ApiFactory.create(ApiService::class.java)
                        .getUsers(members.joinToString(",") { it.accid })
                        .compose(androidx.appcompat.widget.a_2.toData())
                }
            }
            .compose(androidx.appcompat.view.IoMainTransformer.create())
            .subscribe(androidx.core.view.inputmethod.a_2(this, 24), CallbackRouter(this, 18))
            .also { disposables.add(it) }
    }

    override fun getDataBindingConfig() = BindingConfig(R.layout.activity_room_black_list, null)
}
