/*
 * Shows a bottom-sheet card for one chat room member and routes the viewer's actions on that
 * member. onCreate sets the card as the content view and wires click handlers on its buttons. It
 * also subscribes to chat room events until the window detaches, starts loadUserInfo, and sets the
 * viewer's manager flags from RoomManager. Those flags, along with clickTargetUid and
 * isTargetOnMic, are read by showMoreDialog, which passes them to UserManageDialog and sends its
 * picks to UserManageItemHandler. Seat and blacklist outcomes reach the host through
 * OnUserActionListener. onMuteResult posts a room tip after a successful result.
 */
package com.drameto.companion.room.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import app.cache.UserCache
import app.callback.CallbackDispatcher2
import app.callback.CallbackHub
import app.databinding.UserCardBindingBase
import mic.RoomMicInfo
import app.network.ApiFactory
import app.network.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.action.ActionClickListener
import app.ui.action.AlertActionClickListener
import app.ui.action.PkActionClickListener
import app.ui.action.SwitchClickRouter
import app.ui.action.SwitchClickRouterExtended
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.chatroom.constant.MemberType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.hide
import com.drameto.common.utils.show
import com.drameto.common.widget.dialog.DialogManager
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.msgpage.contacts.RoomUserCallbacks
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.utils.DocumentUtils
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.utils.makeDialogFullWidth
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.subscribers.LambdaSubscriber

/**
 * position is only handed back through onSeatUp and onSeatDown. chatRoomMember may be null, which
 * leaves clickTargetUid empty, so loadUserInfo skips the request and isTargetOnMic stays false.
 */
class RoomUserInfoDialog(
    context: Context,
    val chatRoomMember: ChatRoomMember?,
    var roomController: RoomMicInfo?,
    var position: Int
) : AppCompatDialog(context, R.style.ErbanBottomSheetDialog) {
    var listener: OnUserActionListener? = null
    /**
     * Inflated with no parent at construction, so the views exist before show(); onCreate attaches
     * binding.root as the content view.
     */
    val binding: UserCardBindingBase = run {
        val inflater = LayoutInflater.from(context)
        DataBindingUtil.inflate<UserCardBindingBase>(inflater, R.layout.dialog_room_user_info, null, false)
    }

    /**
     * Built on first use and shared by the mute, kick, blacklist and unmute items of
     * UserManageItemHandler, each of which resets it before setting new content.
     */
    val dialogManager: DialogManager by lazy { DialogManager(context) }
    /**
     * Read once on first access, so later changes to the current uid are not seen by this card.
     */
    val myUid: String by lazy { UserCache.getCurrentUid() }
    val clickTargetUid: String by lazy { chatRoomMember?.account ?: "" }

    /** The member this card shows. */
    val member: ChatRoomMember?
        get() = chatRoomMember

    // 控制状态
    var userType = 0
    var isSilenced = false
    var isSuperManager = false
    /**
     * isRoomManager and isSuperManager are set only in onCreate: roomMemberType 2 sets the first,
     * 3 the second, and any other value leaves both false. showMoreDialog treats either one as
     * manager rights.
     */
    var isRoomManager = false
    var isTargetManager = false
    var moreMenu: UserManageDialog? = null
    /**
     * Captured once in onCreate; the mic-removal item re-checks RoomManager.isOnMic before acting
     * because this value can go stale.
     */
    var isTargetOnMic = false
    var isAttention = false
    var isMenuShowing = false
    /**
     * Holds the chat room event subscription made in onCreate so onDetachedFromWindow can dispose
     * it.
     */
    var subscription: LambdaSubscriber<*>? = null
    var lastRefreshTime: Long = 0
    var userInfo: UserInfo? = null

    /** How many times the user info came back empty and was asked for again. */
    var pageMode = 0


    /**
     * Implemented by the host. UserManageItemHandler calls onSeatUp and onSeatDown with position,
     * and calls onUserBlacklisted with the target account after a successful blacklist.
     */
    interface OnUserActionListener {
        fun onSeatUp(position: Int)
        fun onSeatDown(position: Int)
        fun onUserMuted(account: String?)
        fun onUserBlacklisted(account: String?)
    }

    /** Told which user this card shows when its action button is pressed. */
    interface UserActionListener {
        fun onAction(userInfo: UserInfo?)
    }

    var actionListener: UserActionListener? = null

    fun getTargetUser(): UserInfo? = userInfo

    /**
     * Opens the manage menu for the member this card shows, with the items the viewer's role
     * allows.
     */
    fun showMoreDialog() {
        // A new menu is built on each call from the current flags. The viewer counts as a manager
        // if either manager flag is set, and moreMenu keeps only the latest menu.
        val menu = UserManageDialog(
            context,
            roomController,
            RoomManager.isSelfOwner,
            isRoomManager || isSuperManager,
            isTargetManager,
            RoomManager.isRoomOwner(clickTargetUid),
            isTargetOnMic,
            isSilenced,
            isSelf()
        )
        // The handler keeps this dialog and reads its fields even after the card is dismissed.
        menu.itemListener = UserManageItemHandler(this)
        moreMenu = menu
        menu.show()
    }


    // 加载数据方法
    fun loadUserInfo() {
        DocumentUtils.checkData("getRoomUserInfo --myUid=$myUid,clickTargetUid=$clickTargetUid")
        val roomUid = RoomManager.roomUid
        val targetUid = clickTargetUid
        val uid = myUid
        // The request is made only when the target, viewer and room ids are all non-empty.
        // Otherwise an empty ServiceResult is emitted, so the same subscriber gets one result
        // either way.
        val single = if (targetUid.isNotEmpty() && uid.isNotEmpty() && roomUid.isNotEmpty()) {
            val service = ApiFactory.create(ApiService::class.java)
            service.getRoomUser(uid, targetUid, roomUid)
                .compose(androidx.appcompat.view.IoMainTransformer.create())
        } else {
            Single.just(ServiceResult<UserInfo>())
        }
        single.subscribe(CallbackHub(this, 14), androidx.constraintlayout.core.state.a_2.v)
    }

    fun isSelf(): Boolean {
        return clickTargetUid == myUid
    }

    /**
     * Takes the follow state as an Int: 1 shows the followed look, 0 shows the unfollowed look
     * with the add icon, and any other value changes nothing. On the viewer's own card the follow
     * block is hidden and isAttention is left as it is.
     */
    fun updateAttentionView(isAttention: Int) {
        if (isSelf()) {
            binding.llAttention.hide()
        } else if (isAttention == 1) {
            binding.llAttention.show()
            this.isAttention = true
            binding.ivAttentionAdd.hide()
            binding.tvAttention.text = ""
            binding.tvAttention.setTextColor(Color.parseColor(""))
        } else if (isAttention == 0) {
            binding.llAttention.show()
            this.isAttention = false
            binding.ivAttentionAdd.show()
            binding.tvAttention.text = ""
            binding.tvAttention.setTextColor(Color.parseColor(""))
        }
    }

    @SuppressLint("CheckResult")
    fun sendRoomMessage(type: Int) {
        val tip = when (type) {
            1 -> ""
            2 -> ""
            3 -> ""
            4 -> ""
            else -> ""
        }

        if (tip.isEmpty()) return

        // Without a nick, the target's user info is fetched and handled on the main thread, and
        // RoomUserCallbacks receives the tip and type to finish the message. With a nick, the tip
        // is sent at once as nick plus tip text.
        if (TextUtils.isEmpty(chatRoomMember?.nick)) {
            val account = chatRoomMember?.account ?: ""
            val single = androidx.activity.result.a_2.requireNonNull(
                UserCache.fetchUserInfo(account, true).observeOn(AndroidSchedulers.mainThread()),
                "source is null"
            )
            single.subscribe(
                ConsumerSingleObserver(
                    RoomUserCallbacks(tip, this, type),
                    androidx.constraintlayout.core.state.f.y
                )
            )
        } else {
            // roomInfo is force-unwrapped, so this branch throws if the room info is not set.
            val roomId = RoomManager.roomInfo!!.roomId
            ChatRoomManager.sendRoomTips(
                roomId,
                "" + chatRoomMember?.nick + tip,
                clickTargetUid,
                "" + chatRoomMember?.nick + tip,
                type,
                0
            )
                .subscribe(
                    ConsumerSingleObserver(
                        androidx.constraintlayout.core.state.e.D,
                        androidx.constraintlayout.core.state.a_2.w
                    )
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        makeDialogFullWidth()

        // 更多菜单按钮
        binding.ivMore.setOnClickListener(PkActionClickListener(this, 12))

        // 监听聊天室事件
        subscription = ChatRoomManager.getEventProcessor()
            .subscribe(RoomUserInfoEventHandler(this), androidx.constraintlayout.core.state.c.t) as LambdaSubscriber<*>

        binding.llAttention.setOnClickListener(RoomUserInfoClickListener(this))
        binding.llMessageAction.setOnClickListener(ActionClickListener(this, 17))
        // 举报按钮
        binding.llReportAction.setOnClickListener(SwitchClickRouterExtended(this, 18))
        // 禁言按钮
        binding.llMuteAction.setOnClickListener(SwitchClickRouter(this, 15))

        binding.llBlockAction.setOnClickListener(AlertActionClickListener(this, 14))

        // 加载用户信息
        loadUserInfo()

        // 检查权限
        val type = MemberType.CREATOR
        val roomMember = RoomManager.emptyMember.chatRoomMember
        LogUtil2.logDebugTagged("RoomUserDebug", "MemberType.CREATOR:" + (type == roomMember?.memberType))
        val adminType = MemberType.ADMIN
        val roomMember1 = RoomManager.emptyMember.chatRoomMember
        LogUtil2.logDebugTagged("RoomUserDebug", "MemberType.ADMIN:" + (adminType == roomMember1?.memberType))
        val roomMemberType = RoomManager.emptyMember.roomMemberType
        if (roomMemberType == 2) {
            isRoomManager = true
        } else if (roomMemberType == 3) {
            isSuperManager = true
        }
        if (chatRoomMember != null) {
            isTargetOnMic = RoomManager.isOnMic(chatRoomMember.account)
        }

        binding.llContainer.setPadding(0, 0, 0, app.reflect.p_2.s(context))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops chat room events from reaching RoomUserInfoEventHandler once the card leaves the
        // window. The null check covers a card whose onCreate never ran.
        subscription?.dispose()
    }

    companion object {
        const val NONE: Int = 0

        @JvmStatic
        fun onMuteResult(dialog: RoomUserInfoDialog, result: ServiceResult<*>) {
            if (result.isSuccess) {
                ToastUtils2.showToastSafe("")
                val roomId = RoomManager.roomInfo!!.roomId
                val tip = "" + dialog.userInfo!!.nick + ""
                val targetUid = dialog.clickTargetUid
                ChatRoomManager.sendRoomTips(
                    roomId,
                    tip,
                    targetUid,
                    "你已被管理员禁言", 0, 1
                )
                    .subscribe(
                        CallbackDispatcher2(
                            targetUid,
                            13
                        ), androidx.constraintlayout.core.state.e.z
                    )
            } else if (!TextUtils.isEmpty(result.message)) {
                ToastUtils2.showToastSafe(result.message)
            }
        }
    }
}
