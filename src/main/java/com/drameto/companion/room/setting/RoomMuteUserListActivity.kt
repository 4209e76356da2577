/*
 * Lists the users muted in the current chat room and lets the user unmute one after confirming in
 * a dialog. onCreate registers ChatRoomMember rows on the lazily built adapter and starts
 * loadMembers. loadMembers queries members by role, passes each raw result through
 * RoomResultHandler.blackListUpdate, maps the result to members and hands them to a callback
 * object built with this activity. The unmute dialog calls VoiceRoomModel.removeFromBlacklist, and
 * MuteRemoveCallback handles the outcome.
 */
package com.drameto.companion.room.setting

import app.ui.action.ActionClickListener
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BindingConfig
import app.cache.UserCache
import app.callback.CallbackRouter
import com.drakeet.multitype.MultiTypeAdapter
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.utils.setGoneIf
import com.drameto.common.utils.setVisibleIf
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.manager.RoomResultHandler
import com.drameto.companion.room.net.VoiceRoomModel
import app.databinding.BaseHeaderListBinding

/**
 * 房间内禁言用户列表
 */
class RoomMuteUserListActivity : BaseVmActivity<BaseHeaderListBinding>() {

    /** 解除禁言回调 */
    interface UnmuteCallback {
        /**
         * Called with the row's member when its unmute control is tapped; unmuteListener
         * implements it for RoomMuteUserAdapter.
         */
        fun onUnmuteClick(member: ChatRoomMember)
    }

    /**
     * Items shown by normalListAdapter, which is built over this same list.
     */
    val memberList = ArrayList<ChatRoomMember>()
    /**
     * Created lazily on first access in onCreate, wrapping the same memberList that later
     * updates fill.
     */
    val normalListAdapter by lazy { MultiTypeAdapter(memberList) }

    /**
     * Gives other code the same adapter instance that onCreate attached.
     */
    fun getMemberAdapter(): MultiTypeAdapter = normalListAdapter


    /**
     * One flag drives both views, so listView and containerLayout switch together as the data
     * becomes empty or not.
     */
    fun updateEmptyView(dataIsEmpty: Boolean) {
        mBinding.listView.setGoneIf(dataIsEmpty)
        mBinding.containerLayout.setVisibleIf(dataIsEmpty)
    }

    /**
     * Thin alias that forwards to updateEmptyView with the same flag.
     */
    fun showEmptyView(dataIsEmpty: Boolean) {
        updateEmptyView(dataIsEmpty)
    }

    val unmuteListener = object : UnmuteCallback {
        override fun onUnmuteClick(member: ChatRoomMember) {
            val dialog = getDialogManager()
            dialog.reset()
            dialog.title = ""
            dialog.content = "是否解除该用户在本房间禁言状态"
            // The dialog can be dismissed without choosing; only the OK button sends the request.
            dialog.cancelable = true
            dialog.setOkButton { data ->
                    val roomInfo = RoomManager.roomInfo
                    // When roomInfo is null, OK closes the dialog without sending any request.
                    roomInfo?.let {
                        // Uses roomInfo.roomId rather than RoomManager.roomUid, with the member's
                        // account as the user to remove.
                        VoiceRoomModel.removeFromBlacklist(it.roomId, member.account, MuteRemoveCallback(this@RoomMuteUserListActivity))
                    }
                }
                .show()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        configureTitleBar(
            this,
            "房间禁言",
            backgroundColor = R.color.dark_window_bg,
            titleTextColor = R.color.white,
            leftIcon = R.drawable.ic_back_white_pic,
            isBackFinish = ActionClickListener(this, 22)
        )
        // Accessing normalListAdapter here is what first creates it, before it is attached to the
        // list.
        normalListAdapter.register(ChatRoomMember::class.java, RoomMuteUserAdapter(unmuteListener))
        mBinding.listView.layoutManager = LinearLayoutManager(this)
        mBinding.listView.adapter = normalListAdapter
        loadMembers()
    }

    /**
     * Loads the muted members of the room into the list.
     */
    fun loadMembers() {
        // blackListUpdate runs in doOnSuccess, so it sees each result before the subscriber does;
        // the members then reach the list as chat room members.
        VoiceRoomModel.getApi()
            .queryMembersByRole(
                UserCache.getCurrentUid(),
                RoomManager.roomUid,
                false,
                false,
                false,
                true,
                UserCache.getTicket()
            )
            .doOnSuccess(RoomResultHandler.blackListUpdate)
            .compose(androidx.appcompat.widget.a_2.toData())
            .map(RoomResultHandler.memberListMapper)
            .compose(androidx.appcompat.view.IoMainTransformer.create())
            .subscribe(androidx.core.view.inputmethod.a_2(this, 25), CallbackRouter(this, 20))
            .also {
                // Added to disposables like the other requests of the activity.
                disposables.add(it)
            }
    }

    override fun getDataBindingConfig() = BindingConfig(R.layout.activity_room_mute_user_list, null)
}
