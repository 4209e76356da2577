/*
 * Runs the bottom-sheet step of setting up an in-room PK. The host picks players from the mic
 * seats and from online room members, sorts them into red and blue teams, then starts the PK
 * through the API. onCreate reads the page type, duration text and topic from the arguments.
 * onViewCreated builds the seat grid from RoomManager.micQueueMap, and onResume loads online
 * members into a second list; both sets of members are registered in the shared PkMemberRegistry.
 * canInvite and updateTeamSelection maintain the team maps that the next button turns into the
 * request body. Teardown in onDestroyView clears the registry lists and disposes the chat-room
 * event subscription.
 */
package com.drameto.companion.room.pk

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.dpToPxFloat
import com.drameto.common.utils.dpToPxRounded
import com.drameto.common.utils.show
import com.drameto.common.utils.toJson2
import com.drameto.common.widget.dialog.DialogManager
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.custom.attachment.InvitePkAttachment
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.pk.bean.PkChatRoomMember
import com.drameto.companion.room.pk.bean.TeamParamListBean
import com.drameto.companion.utils.ToastUtils2
import app.base.BaseBindingDialogFragment
import app.base.BindingConfig
import app.cache.UserCache
import app.databinding.BaseInRoomBinding
import app.databinding.ItemInroomInviteOnlineUserBinding
import app.databinding.PkMemberBaseBinding
import app.network.ApiFactory
import app.network.api.ApiService
import app.ui.action.ItemClickListener
import app.callback.DispatchCallback2
import app.ui.listeners.PkMemberClickListener
import io.reactivex.internal.subscribers.LambdaSubscriber

class PkInviteUserDialog : BaseBindingDialogFragment<BaseInRoomBinding>(), View.OnClickListener {
    override val config: BindingConfig
        get() = BindingConfig(
            R.layout.fragment_inroom_pk_invite_user_dialog,null
        )

    /**
     * Shared singleton rather than per-dialog state, so its seat and waiting lists outlive this
     * dialog unless onDestroyView clears them.
     */
    val pkViewModel = PkMemberRegistry.instance
    var micList = ArrayList<PkChatRoomMember>()
    /**
     * Backing list handed to the online adapter by reference; code mutates it in place and then
     * calls notifyDataSetChanged.
     */
    val onlineList = ArrayList<PkChatRoomMember>()
    /**
     * 1 and 2 are set by the red and blue team buttons; 0, the default, hides the team selector
     * and sends page type 2 when starting.
     */
    var pageType = DEFAULT_FLAG
    var micAdapter: MultiTypeAdapter? = null
    var pkTopic:String? = null
    var pkDuration:String? = null
    var onlineAdapter: MultiTypeAdapter? = null
    var micSubscription: LambdaSubscriber<*>? = null
    /**
     * Rebuilt on every next press for page types 1 and 2 as two entries, team "0" with red
     * accounts and team "1" with blue accounts.
     */
    val invitedUsers = ArrayList<TeamParamListBean>()
    /**
     * Read by the cancel path; when non-empty, these accounts receive a 7006 message before the
     * dialog closes.
     */
    val inviteAccounts = ArrayList<String>()
    /**
     * Keyed and valued by account so that values can be copied straight into a TeamParamListBean.
     */
    val redTeamUsers = HashMap<String, String>()
    val blueTeamUsers = HashMap<String, String>()

    override fun onClick(v: View?) {
        LogUtil2.logDebugTagged("tanzy","onClick clicked")
        when (v?.id) {
            R.id.iv_inroom_pk_faq -> {
            }
            R.id.dtv_inroom_invite -> {
                // The two constraint groups are swapped rather than switching screens, so both
                // pages keep their state inside one dialog.
                mBinding.groupOnline.visibility= View.VISIBLE
                mBinding.groupStart.visibility= View.INVISIBLE
            }
            R.id.dtv_inroom_start_cancel,R.id.dtv_inroom_start_online_cancel->{
                val dialogBuilder = dialogController
                // dialogController is shared, so reset clears any title, content or button left
                // from an earlier prompt.
                dialogBuilder.reset()
                dialogBuilder.title = "确认取消发布连线?"
                dialogBuilder.content = "（不保存已勾选/已接受的用户状态哦）"
                (dialogBuilder.setOkButton { _: DialogManager.DialogData ->
                        if(inviteAccounts.size>0){
                            // The invite data carries the current pkId, the room id and every
                            // collected account, so each of them gets the same 7006 message.
                            val mInviteData = InvitePkAttachment.DataInfo(pkViewModel.pkId, RoomManager.roomId,
                                inviteAccounts.toTypedArray(), "-1"
                            )
                            pkViewModel.sendInvite(7006, mInviteData)
                        }


                        dismissAllowingStateLoss() } as DialogManager).show()
            }
            R.id.cl_root_top,R.id.iv_inroom_start_back->{
                val dialogBuilder = dialogController
                dialogBuilder.reset()
                dialogBuilder.title = "确认返回上一页？"
                dialogBuilder.content = "(不保存已勾选/已接受的用户状态哦）"
                (dialogBuilder.setOkButton { _: DialogManager.DialogData ->
                        StartInroomPkDialogFragment.newInstance(pkDuration!!.split("分钟")[0],pkTopic,pageType).show(VoiceRoomPKManager.fragmentManager?:return@setOkButton,"start")
                        dismissAllowingStateLoss() } as DialogManager).show()
            }
            R.id.dtv_inroom_start_next,R.id.dtv_inroom_start_online_next->{
                var nextPageType = 0
                 // Page types 1 and 2 map to request type 1 with team lists, 0 maps to request
                 // type 2 with invitedUsers as it stands, and any other value sends type 0.
                 when(pageType){
                     1,2 -> {
                         nextPageType = 1
                         invitedUsers.clear()
                         invitedUsers.add(TeamParamListBean("0",ArrayList(redTeamUsers.values)))
                         invitedUsers.add(TeamParamListBean("1",ArrayList(blueTeamUsers.values)))
                     }
                     0 -> {
                         nextPageType = 2
                     }
                 }

                val jSonString :String =invitedUsers.toJson2()

                LogUtil2.logDebugTagged("StartJoinDialogFragment",":teamParamList= $jSonString")

                val apiService = ApiFactory.create(ApiService::class.java)
                val topic = if (!TextUtils.isEmpty(pkTopic)) {
                    // The topic passes through the NIM local anti-spam check, which replaces
                    // flagged words with "*". An empty or null topic skips the check and is sent
                    // as an empty string.
                    NIMClient.getService(MsgService::class.java).checkLocalAntiSpam(pkTopic, "*").content
                } else {
                    pkTopic
                }
                    // The duration is trimmed the same way as in the back path. The dialog closes
                    // only on a successful, result-checked response; an error leaves it open.
                    apiService.beginPkInRoom(pkDuration!!.split("分钟")[0],"",topic ?: "", RoomManager.roomUid,nextPageType.toString(),jSonString,UserCache.getCurrentUid())
                    .compose(androidx.appcompat.view.IoMainTransformer.create())
                    .compose(androidx.appcompat.widget.ResultCheckTransformer.create())
                    .subscribe({
                        dismissAllowingStateLoss()
                    },{
                    })
            }

            R.id.dtv_select_team_red->{
                mBinding.dtvSelectTeam.visibility = View.VISIBLE
                mBinding.dtvSelectTeamBlue.visibility = View.GONE
                mBinding.dtvSelectTeamRed.visibility = View.GONE
                // Picking a team collapses the two choice buttons back into the single selector,
                // which now shows the chosen team.
                pageType = 1
                mBinding.dtvSelectTeam.text= "红队"
            }
            R.id.dtv_select_team_blue->{
                mBinding.dtvSelectTeam.visibility = View.VISIBLE
                mBinding.dtvSelectTeamBlue.visibility = View.GONE
                mBinding.dtvSelectTeamRed.visibility = View.GONE
                pageType = 2
                mBinding.dtvSelectTeam.text = "蓝队"
            }
            R.id.dtv_select_team->{
                // Tapping the selector reopens both choices without changing pageType until one of
                // them is picked.
                mBinding.dtvSelectTeam.visibility = View.GONE
                mBinding.dtvSelectTeamBlue.visibility = View.VISIBLE
                mBinding.dtvSelectTeamRed.visibility = View.VISIBLE
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ErbanBottomSheetDialog)
        // Without a "pagetype" argument the dialog falls back to DEFAULT_FLAG, which hides the
        // team selector.
        pageType = arguments?.getInt("pagetype")?:DEFAULT_FLAG
        pkDuration = arguments?.getString("pkduration")
        pkTopic = arguments?.getString("pkTopic")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription was kept as a LambdaSubscriber so it can be disposed here. The registry
        // lists are cleared because the registry is a singleton that would otherwise keep this
        // session's members.
        micSubscription?.dispose()
        pkViewModel.seatMembers.clear()
        pkViewModel.waitingMembers.clear()
    }

    override fun onResume() {
        super.onResume()
        LogUtil2.logDebugTagged("tanzy","called initOnlineList")
        // The adapter is rebuilt on every resume over the same onlineList. The fresh load result
        // is tracked in the base class's disposables.
        mBinding.rvInroomOnline.layoutManager = LinearLayoutManager(context)
        onlineAdapter = MultiTypeAdapter(onlineList).apply { register(PkChatRoomMember::class.java, onlineItemBinder) }
        mBinding.rvInroomOnline.adapter = onlineAdapter
        val disposable = pkViewModel.loadLiveOnlineMember(RoomManager.roomId)
            .compose(androidx.appcompat.view.IoMainTransformer.create())
            // A non-empty result is sorted and replaces the online list (inputmethod.a_2 kind 21).
            .subscribe(androidx.core.view.inputmethod.a_2(this, 21),{
            })
        disposables.add(disposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The PK id concatenates the current uid and the time in milliseconds; uid 42 at millis
        // 123 gives "42123". Members added later are stamped with it.
        pkViewModel.pkId = "${UserCache.getCurrentUid()}${System.currentTimeMillis()}"
        // Four seats per row; the span lookup controls how the header item is laid out.
        mBinding.rvInroomMic.layoutManager = GridLayoutManager(context, 4).apply {
            spanSizeLookup = HeaderSpanSizeLookup()
        }
        micAdapter = MultiTypeAdapter().apply { register(PkChatRoomMember::class.java, micItemBinder) }
        mBinding.rvInroomMic.adapter = micAdapter

        // The host seat is stored under key -1 and always goes to the front of the list
        val members = ArrayList<PkChatRoomMember>()
        val micQueue = RoomManager.micQueueMap
        val size = micQueue.size()
        // The loop walks the indices 0 until size. Each index found yields a seat member, and an
        // index with no entry is filled from key -1. For a map holding keys -1, 0 and 1, size is 3
        // and index 2 misses, so the host goes to the front.
        for (index in 0 until size) {
            // An empty seat still adds a blank PkChatRoomMember, so the list positions keep
            // matching the seat numbers used in the binder labels.
            var member = PkChatRoomMember()
            val queueInfo = micQueue.get(index)
            var account = ""
            if (queueInfo == null) {
                val hostInfo = micQueue.get(-1)
                if (hostInfo.chatRoomMember != null) {
                    member = pkViewModel.createPkMember(hostInfo.chatRoomMember)
                    account = hostInfo.chatRoomMember?.account ?: ""
                    // Each occupied seat is registered in the registry's seat list under its
                    // account.
                    pkViewModel.updateSeat(member, account, true)
                }
                members.add(0, member)
            } else {
                if (queueInfo.chatRoomMember != null) {
                    member = pkViewModel.createPkMember(queueInfo.chatRoomMember)
                    account = queueInfo.chatRoomMember?.account ?: ""
                    pkViewModel.updateSeat(member, account, true)
                }
                members.add(member)
            }
        }
        micList = members

        LogUtil2.logDebugTagged("tanzy","onMicList == ${micList.size}  adapterSize == ${micAdapter?.items?.size}")
        micAdapter?.items = micList
        micAdapter?.notifyDataSetChanged()

        // Chat-room events are dispatched back to this dialog; the cast keeps a handle that
        // onDestroyView can dispose.
        micSubscription = ChatRoomManager.getEventProcessor().subscribe(DispatchCallback2(this, 23)) as LambdaSubscriber<*>

        if(pageType!=0){
            mBinding.dtvSelectTeam.show()
        }

        // Key events are routed through a listener holding this dialog, separate from the onClick
        // handling.
        dialog?.setOnKeyListener(DialogKeyListener(this))
        // Group membership is set in code, so these ids decide which views the invite and cancel
        // actions show or hide together.
        mBinding.groupOnline.setReferencedIds(intArrayOf(R.id.tv_inroom_online_bg, R.id.dtv_inroom_start_online_cancel, R.id.dtv_inroom_start_online_next,
            R.id.rv_inroom_online,R.id.imageView19,R.id.imageView24,R.id.tv_mic_tips,R.id.view10))
        mBinding.groupStart.setReferencedIds(intArrayOf(R.id.dtv_inroom_start_next, R.id.dtv_inroom_start_cancel,R.id.view6))

        mBinding.apply {
            dtvSelectTeamRed.setOnClickListener(this@PkInviteUserDialog)
            dtvSelectTeamBlue.setOnClickListener(this@PkInviteUserDialog)
            dtvSelectTeam.setOnClickListener(this@PkInviteUserDialog)
            clRootTop.setOnClickListener(this@PkInviteUserDialog)
            ivInroomStartBack.setOnClickListener(this@PkInviteUserDialog)
            dtvInroomInvite.setOnClickListener(this@PkInviteUserDialog)
            dtvInroomStartOnlineCancel.setOnClickListener(this@PkInviteUserDialog)
            dtvInroomStartOnlineNext.setOnClickListener(this@PkInviteUserDialog)
            dtvInroomStartOnlineNext.setOnClickListener(this@PkInviteUserDialog)
            dtvInroomStartCancel.setOnClickListener(this@PkInviteUserDialog)
            dtvInroomStartNext.setOnClickListener(this@PkInviteUserDialog)
        }

    }

    override fun onBeforeInflate() {
        // Runs before inflation so the window is full screen, transparent, bottom-aligned and
        // undimmed before the layout appears.
        val window = dialog?.window
        dialog?.setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setDimAmount(0.0f)
    }


    val micItemBinder = object : ItemViewBinder<PkChatRoomMember, OnMicUserViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            OnMicUserViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_inroom_pk_invite_on_mic_user, parent, false))

        override fun onBindViewHolder(holder: OnMicUserViewHolder, item: PkChatRoomMember) {
            holder.binding.setMember(item)
            // The label comes from the adapter position, so position 0 reads 主持 (host) and
            // position 3 reads "3麦". This only matches the seats because onViewCreated puts the
            // host first.
            val index = holder.bindingAdapterPosition
            if (index == 0) {
                holder.binding.position.text = "主持"
            } else {
                holder.binding.position.text = buildString {
                    append(index)
                    append("麦")
                }
            }
            holder.binding.avatar.loadAvatar(item.avatar)
            // An empty avatar marks an unoccupied seat, which gets a different label background.
            if (item.avatar.isNullOrEmpty()) {
                holder.binding.position.setBackgroundResource(R.drawable.shape_525252_r8)
            } else {
                holder.binding.position.setBackgroundResource(R.drawable.shape_black80_r8)
            }
            val pkType = item.pkType
            // The close icon stays hidden for empty seats, keeping its space in the layout.
            holder.binding.close.visibility = if (item.chatRoomMember == null) View.INVISIBLE else View.VISIBLE
            // A selected red member gets the red selected icon and a red 1dp border, and a
            // selected blue member gets the blue versions. An unselected member of either team
            // gets the normal icon and a grey 1dp border.
            if (pkType == 1 && item.chatRoomMember!=null) {
                holder.binding.close.setImageResource(if (item.isSelect) R.mipmap.ic_inroom_pk_red_selected else R.mipmap.ic_inroom_pk_rank_normal)
                holder.binding.avatar.setBorder(if(item.isSelect) Color.parseColor("#FFFF376F") else Color.parseColor("#878788"), 1.dpToPxRounded)
            } else if (pkType == 2 && item.chatRoomMember!=null) {
                holder.binding.close.setImageResource(if (item.isSelect) R.mipmap.ic_inroom_pk_blue_selected else R.mipmap.ic_inroom_pk_rank_normal)
                holder.binding.avatar.setBorder(if(item.isSelect) Color.parseColor("#FF457EFF") else Color.parseColor("#878788"), 1.dpToPxRounded)
            }else{
                // Other team values and empty seats get a thinner grey border of 0.5dp converted
                // to whole pixels.
                holder.binding.avatar.setBorder(Color.parseColor("#878788"), 0.5f.dpToPxFloat.toInt())
            }
            holder.itemView.setOnClickListener(ItemClickListener(holder, this@PkInviteUserDialog, 4))
        }
    }

    val onlineItemBinder = object : ItemViewBinder<PkChatRoomMember, OnlineUserViewHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            OnlineUserViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_inroom_invite_online_user, parent, false))

        override fun onBindViewHolder(holder: OnlineUserViewHolder, item: PkChatRoomMember) {
            holder.binding.setMember(item)
            val pkType = item.pkType
            // The tag, text colour and border are reset on every bind because recycled views carry
            // the previous item's styling.
            holder.binding.viewTeamTag.visibility = View.INVISIBLE
            holder.binding.tvInviteState.setTextColor(Color.parseColor("#ffffff"))
            holder.binding.ivAvatar.loadAvatar(item.avatar)
            holder.binding.ivAvatar.setBorder(Color.parseColor("#878788"), 1.dpToPxRounded)

            // State 2 offers an invite, state 1 shows invited, state 0 shows a release button with
            // a team-coloured tag, and any other state shows a refusal countdown.
            if (item.inviteState == 2) {
                holder.binding.tvInviteState.setBackgroundResource(R.drawable.shape_ffbe19_r10)
                holder.binding.tvInviteState.text = "邀请"
            } else if (item.inviteState == 1) {
                holder.binding.tvInviteState.setBackgroundResource(R.drawable.shape_white30_r10)
                holder.binding.tvInviteState.text = "已邀请"
                // The countdown drops by one per bind, not per second. A value of 3 reaches 0 on
                // the third bind, which flips the state to 2 so the next bind shows 邀请.
                if (item.refuseCountdown > 0) {
                    item.refuseCountdown -=1
                    if (item.refuseCountdown == 0) {
                        item.inviteState = 2
                    }
                }
                holder.binding.tvInviteState.setTextColor((Color.parseColor("#99ffffff")))
            } else if(item.inviteState == 0){
                holder.binding.tvInviteState.setBackgroundResource(R.drawable.shape_ff5c75_r10)
                holder.binding.tvInviteState.text = "解除"
                holder.binding.viewTeamTag.visibility = View.VISIBLE
                when (pkType) {
                    1 -> {
                        holder.binding.viewTeamTag.setBackgroundResource(R.drawable.shape_ff376f_r10)
                        holder.binding.ivAvatar.setBorder(Color.parseColor("#FFFF376F"), 1.dpToPxRounded)
                    }

                    2 -> {
                        holder.binding.viewTeamTag.setBackgroundResource(R.drawable.shape_457eff_r10)
                        holder.binding.ivAvatar.setBorder(Color.parseColor("#FF457EFF"), 1.dpToPxRounded)
                    }

                    else -> {
                        holder.binding.viewTeamTag.setBackgroundResource(R.drawable.shape_fbb912_r10)
                        holder.binding.ivAvatar.setBorder(Color.parseColor("#FBB912"), 1.dpToPxRounded)
                    }
                }
            }else{
                holder.binding.tvInviteState.setBackgroundResource(R.drawable.shape_white30_r10)
                // The countdown is shown before it is decremented, so a value of 2 shows "2s后可邀请",
                // then "1s后可邀请", and then the member becomes invitable.
                if (item.refuseCountdown > 0) {
                    holder.binding.tvInviteState.text = buildString {
                        append(item.refuseCountdown)
                        append("s后可邀请")
                    }
                    item.refuseCountdown -=1
                    if(item.refuseCountdown==0){
                        item.inviteState = 2
                    }
                }
            }
            // The listener is attached to the state button only, not the whole row, unlike the
            // seat binder.
            holder.binding.tvInviteState.setOnClickListener(PkMemberClickListener(holder,this@PkInviteUserDialog, 2))

        }
    }

    fun addOnlineMember(event:RoomEvent,member : PkChatRoomMember) {
            member.pkId = pkViewModel.pkId
            // Inserting at 0 and then reversing moves the new member to the end and flips everyone
            // else; [A, B] plus C becomes [B, A, C].
            onlineList.add(0, member)
            onlineList.reverse()
            onlineAdapter?.notifyDataSetChanged()
            // The member is also registered in the registry's waiting list under the event's
            // account, or under an empty string if there is none.
            pkViewModel.updateWaiting(member, event.account ?: "", true)
    }



    fun removeOnlineMember(event:RoomEvent): PkChatRoomMember? {
        // The registry lookup by account supplies the member. An unknown account returns null
        // before anything is changed.
        val member = pkViewModel.updateWaiting(null, event.account ?: "", false) ?: return null
        // The countdown and invite state are reset so the object binds as a fresh, invitable
        // member if it is shown again.
        member.refuseCountdown = -1
        member.inviteState = 2
        onlineList.remove(member)
        onlineAdapter?.notifyDataSetChanged()
        return member
    }

    /**
     * Returns true when the invite must be blocked, after showing the reason as a toast. Limits
     * apply only when adding: four players per team, and invitedUsers holding exactly 8 entries.
     */
    fun canInvite(isInject:Boolean,pkType:Int):Boolean{
        if(isInject && redTeamUsers.size>=4 && pkType ==1 ){
            ToastUtils2.showToastSafe("红队已满4个玩家了")
            return true
        }

        if(isInject && blueTeamUsers.size>=4 && pkType ==2 ){
            ToastUtils2.showToastSafe("蓝队已满4个玩家了")
            return true
        }

        if(isInject && invitedUsers.size ==8 ){
            ToastUtils2.showToastSafe("邀请失败，连线最多仅能8位玩家参与哦~")
            return true
        }
        return false
    }

    /**
     * Team 1 means red and any other value means blue. Adding to one team also removes the account
     * from the other, so an account is in at most one map; removal only touches the named team.
     */
    fun updateTeamSelection(account:String,isInject:Boolean,pkType:Int){
        if (pkType == 1) {
            if (isInject) {
                redTeamUsers[account] = account
                blueTeamUsers.remove(account)
            } else {
                redTeamUsers.remove(account)
            }
        } else {
            if (isInject) {
                blueTeamUsers[account] = account
                redTeamUsers.remove(account)
            } else {
                blueTeamUsers.remove(account)
            }
        }
    }

    class OnMicUserViewHolder(val binding: PkMemberBaseBinding) : RecyclerView.ViewHolder(binding.root)
    class OnlineUserViewHolder(val binding: ItemInroomInviteOnlineUserBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object{
        /**
         * Used when no page type argument is given; it selects the path that hides the team
         * selector.
         */
        const val DEFAULT_FLAG = 0
    }
}
