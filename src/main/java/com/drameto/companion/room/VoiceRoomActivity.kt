/*
 * Runs the voice room screen around the room state shared in RoomManager. initView builds the
 * title bar, seats, chat, bottom bar and overlays into their containers. It then subscribes to the
 * chat room's event, mic and message streams and to EventBus, and either reuses the room the user
 * is already in or exits it and loads the requested one. enterRoom first asks the server to let
 * the user in and only then enters the NIM chat room; onRoomInfoUpdated binds the views and joins
 * the voice channel. Room events are dispatched by type in onRoomEventReceive, while the bottom
 * bar, the more menu and the user card send requests whose failures are only reported.
 */
package com.drameto.companion.room

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import app.base.BindingConfig
import app.cache.UserCache
import app.chat.room.MessageView
import app.chat.room.OnTipActionListener
import app.databinding.MicListBinding
import app.databinding.VoiceRoomBinding
import app.network.ApiFactory
import app.network.api.ApiService
import app.observer.ChatLiveDataObserver
import app.observer.UserInfoLiveDataObserver
import app.room.mic.MicSeatListener
import app.rtc.RtcEngineManager
import app.ui.roomtitle.NormalRoomTitleBar
import app.ui.roomtitle.RoomTitleBar
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.utils.hide
import com.drameto.common.utils.setVisibleIf
import com.drameto.companion.game.forevermark.ForeverMarkDialog
import com.drameto.companion.game.turntable.TurntableDialog
import com.drameto.companion.gift.GiftModel
import com.drameto.companion.gift.RoomGiftSender
import events.RoomActivityEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.drameto.companion.gift.dialog.GiftDialog
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.chatroom.page.RoomMsgActivity
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.bean.RoomQueueInfo
import com.drameto.companion.room.bean.VoiceRoomUpdateType
import com.drameto.companion.room.dialog.LeaveRoomDialog
import com.drameto.companion.room.dialog.PasswordInputDialog
import com.drameto.companion.room.dialog.RoomMoreDialog
import com.drameto.companion.room.dialog.RoomUserInfoDialog
import com.drameto.companion.room.setting.VoiceRoomSettingActivity
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.manager.VoiceRoomLogicManager
import com.drameto.companion.room.manager.RoomQueueCallback
import com.drameto.companion.nim.custom.attachment.RoomQueueMsgAttachment
import com.drameto.companion.room.net.EnterRoomCallback
import com.drameto.companion.room.wiget.gift.GiftOverlayView
import com.drameto.companion.room.wiget.AvRoomNobleWelcomeView
import com.drameto.companion.room.wiget.TagListView
import com.drameto.companion.room.music.VoiceSeekDialog
import com.drameto.companion.room.music.MusicPlayer
import com.drameto.companion.nim.custom.attachment.GoldV2BoxAttachment
import com.drameto.companion.nim.custom.attachment.RoomBoxPrizeAttachment
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import android.view.ViewGroup
import com.drameto.companion.utils.handleThrowable
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import livedata.observer.LiveDataObserver
import mic.MicViewManager
import mic.RoomMicInfo
import room.bottom.BottomViewListener
import room.bottom.RoomBottomNormalView
import room.bottom.RoomBottomView
import roomdata.VoiceRoomUpdate
import android.app.Dialog
import android.widget.TextView
import app.room.activitybox.ActivityBoxView
import com.drameto.common.widget.dialog.CustomViewBinder
import com.drameto.companion.room.setting.RoomFeedBackActivity
import app.bus.RxBus
import com.drameto.companion.room.rank.RoomRankDialog
import event.ChatEvent
import android.graphics.drawable.AnimationDrawable
import app.event.FaceReceiveEvent
import app.face2.FaceAnimationLoader
import com.drameto.common.utils.dpToPx
import com.drameto.companion.face.FacePanelDialog
import io.reactivex.SingleOnSubscribe
import io.reactivex.schedulers.Schedulers
import okhttp3.FaceManager
import app.animation.SvgaLoader
import com.drameto.companion.utils.anim.vap.VapManager
import com.drameto.companion.utils.anim.vap.VapParser
import com.opensource.svgaplayer.SVGAParser
import androidx.core.os.bundleOf
import app.net2.AppHelper
import com.drameto.companion.nim.custom.attachment.InvitePkAttachment
import com.drameto.companion.nim.custom.attachment.PkV3Attachment
import com.drameto.companion.room.pk.InvitePkDialog
import com.drameto.companion.room.pk.PkMiniWindowController
import com.drameto.companion.room.pk.PkWindowManager
import com.drameto.companion.room.pk.StartNewPkDialogFragment
import com.drameto.companion.room.pk.VoiceRoomPKManager
import com.drameto.companion.room.pk.bean.PkDataBean

/**
 * The voice room screen. Started with the extra "ROOM_UID"; loads the room, asks for the password
 * when the room has one and the user is not its owner, enters the chat room and shows the title
 * bar, the seats, the public chat and the bottom bar.
 */
class VoiceRoomActivity : BaseVmActivity<VoiceRoomBinding>(), MicSeatListener, BottomViewListener,
    RoomUserInfoDialog.OnUserActionListener, RoomMoreDialog.RoomMoreListener {

    val tag = "VoiceRoomActivity"
    lateinit var viewModel: VoiceRoomActivityVM
    val roomViewHolder = RoomViewHolder()
    var micPresenter: MicViewManager? = null
    /**
     * Each of these view fields stays null when its container is missing from the layout, which is
     * why every use goes through ?.
     */
    var titleBar: RoomTitleBar? = null
    var bottomView: RoomBottomView? = null
    var messageView: MessageView? = null
    var giftOverlay: GiftOverlayView? = null
    var tagListView: TagListView? = null
    var welcomeView: AvRoomNobleWelcomeView? = null
    var giftDialog: GiftDialog? = null
    var passwordDialog: PasswordInputDialog? = null
    var leaveRoomDialog: LeaveRoomDialog? = null

    val lifecycleState: Lifecycle.State
        get() = lifecycle.currentState

    /**
     * Answers the leave-room dialog. Only close and onRecommendRoom call exitRoom, so the other
     * answers keep the user in the room.
     */
    val roomData = object : LeaveRoomDialog.LeaveRoomShowInterface {
        override fun onStay() {
            // Leaves the screen; the room keeps running.
            finish()
        }

        override fun onFollow() {
            viewModel.changeAttention()
        }

        override fun close() {
            VoiceRoomLogicManager.exitRoom(null)
            finish()
        }

        // The current room is exited before the screen for the other room starts. position is not
        // read here.
        override fun onRecommendRoom(roomUid: String, position: Int) {
            VoiceRoomLogicManager.exitRoom(null)
            val intent = Intent(this@VoiceRoomActivity, VoiceRoomActivity::class.java)
            intent.putExtra("ROOM_UID", roomUid)
            startActivity(intent)
            finish()
        }

        /** The leave dialog's favourite button: favor is the state asked for. */
        override fun onFollowChanged(favor: Boolean) {
            viewModel.changeAttention()
        }
    }

    override fun initViewModel() {
        // getDataBindingConfig reads viewModel, so this must run first; reading a lateinit var
        // before it is set throws UninitializedPropertyAccessException.
        viewModel = obtainViewModel(VoiceRoomActivityVM::class.java)
    }

    override fun getDataBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_voice_room, viewModel)
    }

    override fun initView() {
        // The gift list loads while the room opens, so the gift panel has it.
        GiftModel.getInstance()
        // Must come before the container reads below, which all go through roomViewHolder.
        roomViewHolder.rootView = mBinding.root
        val titleBarContainer = roomViewHolder.titleBarContainer
        // Each part is built only if its container exists in the layout. A missing container
        // leaves the part's field null and the part unshown.
        if (titleBarContainer != null) {
            val bar = NormalRoomTitleBar(this, null)
            // All title bar clicks go through one router built with this activity and code 16.
            bar.setViewClick(app.ui.action.SwitchClickRouterExtended(this, 16))
            titleBarContainer.addView(bar)
            titleBar = bar
        }
        val micContainer = roomViewHolder.micListViewContainer
        if (micContainer != null) {
            val micBinding = DataBindingUtil.inflate<MicListBinding>(
                layoutInflater, R.layout.mic_list_view_normal, micContainer, true
            )
            // MicViewManager gets this activity, which implements MicSeatListener; seat and avatar
            // taps are handled in onSeatClick and onAvatarClick.
            micPresenter = MicViewManager(micBinding, this)
        }
        val messageContainer = roomViewHolder.messageViewContainer
        if (messageContainer != null) {
            val view = MessageView(this)
            messageContainer.addView(view)
            // A tip's click opens the card of the user it names.
            view.setOnClick(object : OnTipActionListener {
                override fun onTipAction() {}
                // The uid goes onto RxBus as a ChatEvent and is picked up by the ChatEvent
                // subscription below, the same path the online member list uses.
                override fun onUserClick(uid: String) = RxBus.Holder.INSTANCE.post(ChatEvent(uid))
                override fun onPkData(pkDataBean: PkDataBean) = showPk(pkDataBean)
            })
            messageView = view
        }
        val bottomContainer = roomViewHolder.bottomViewContainer
        if (bottomContainer != null) {
            val view = RoomBottomNormalView(this)
            // The bottom bar reports its buttons to this activity through the BottomViewListener
            // overrides, such as onOpenMicClick and onSendGiftClick.
            view.setBottomViewListener(this)
            bottomContainer.addView(view)
            bottomView = view
        }
        val giftContainer = roomViewHolder.ordinaryGiftView
        if (giftContainer != null) {
            val view = GiftOverlayView(this)
            giftContainer.addView(view)
            giftOverlay = view
        }
        // The games entry: its menu lists the room games the server has open.
        mBinding.root.findViewById<ViewGroup>(R.id.fl_floating_activity_container)?.addView(ActivityBoxView(this))
        // Without cl_enter_view in the layout, welcomeView stays null and entry welcomes are
        // dropped.
        mBinding.root.findViewById<ViewGroup>(R.id.cl_enter_view)?.let {
            val view = AvRoomNobleWelcomeView(this, null)
            it.addView(view)
            welcomeView = view
        }
        // The keyboard's action key on the input goes to InputEditorActionListener, built with
        // this activity.
        mBinding.inputEditText.setOnEditorActionListener(InputEditorActionListener(this))
        // The room's animations (gift effects, banners, PK results, the entry welcome) load through these players.
        SvgaLoader.instance.parser = SVGAParser(applicationContext)
        VapManager.vapParser = VapParser(applicationContext)
        // A full-room gift banner leads to the room it was sent in.
        mBinding.bannerView.clickCallback = { roomUid -> roomData.onRecommendRoom(roomUid, 0) }

        // These observers are bound to this activity's lifecycle, so they stop receiving once it
        // is destroyed.
        viewModel.updateLiveData.observe(this, LiveDataObserver(this, 2))
        viewModel.toastLiveData.observe(this, ToastObserver.INSTANCE)
        viewModel.timeLiveData.observe(this, UserInfoLiveDataObserver(this, 4))
        // RoomManager's LiveData outlives the screen. Observing it with this activity as owner
        // removes the observer on destroy.
        RoomManager.stateLiveData.observe(this, ChatLiveDataObserver(this, 3))

        // observeOn(mainThread) lets the consumers touch views. An error ends a subscription after
        // reaching RoomErrorConsumer.
        disposables.add(
            ChatRoomManager.getEventProcessor().observeOn(AndroidSchedulers.mainThread())
                .subscribe(RoomResultConsumer(this, 1), RoomErrorConsumer(this, 1))
        )
        // Paired with the unregister in onDestroy. From here on, onRoomBusEvent,
        // onRoomActivityEvent and onFaceReceive receive events.
        EventBus.getDefault().register(this)
        // A member tapped in a list (the online members) opens their card.
        disposables.add(
            RxBus.Holder.INSTANCE.observe(ChatEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe(VoiceRoomEventConsumer(this, 1))
        )
        disposables.add(
            ChatRoomManager.getMicEventProcessor().observeOn(AndroidSchedulers.mainThread())
                .subscribe(GiftEventConsumer(this, 1), RoomErrorConsumer(this, 1))
        )
        // A second subscription to the same event stream feeds the seat manager directly. It
        // exists only when the seats were built.
        micPresenter?.let {
            disposables.add(
                ChatRoomManager.getEventProcessor().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(androidx.core.view.inputmethod.a_2(it, 26), RoomErrorConsumer(this, 1))
            )
        }

        // VoiceRoomPKManager keeps this screen's fragment manager, PK window and mini window
        // controller in shared fields. showPk works through them, and a later room screen
        // overwrites them in its own initView.
        VoiceRoomPKManager.fragmentManager = supportFragmentManager
        VoiceRoomPKManager.windowManager = PkWindowManager().apply {
            container = mBinding.dragFrame
            dismissListener = AppHelper.instance
        }
        VoiceRoomPKManager.pkController = PkMiniWindowController().apply { container = mBinding.miniLayout }
        // Only messages whose attachment is a PkV3Attachment carrying PK data go on to showPk; all
        // other messages pass by.
        disposables.add(
            ChatRoomManager.getMessageProcessor().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event -> (event.chatRoomMessage?.attachment as? PkV3Attachment)?.pkDataBean?.let { showPk(it) } },
                    RoomErrorConsumer(this, 1))
        )

        // A missing extra becomes an empty string, which is still compared and loaded.
        val roomUid = intent.getStringExtra("ROOM_UID") ?: ""
        viewModel.roomUid = roomUid
        val currentRoom = RoomManager.roomInfo
        // For the same uid, the room RoomManager already holds is shown without entering again. A
        // different current room is exited before the new one loads.
        if (currentRoom != null && currentRoom.uid == roomUid) {
            // Back in the room the user is already in.
            viewModel.roomInfo = currentRoom
            onRoomInfoUpdated()
        } else {
            if (currentRoom != null) {
                VoiceRoomLogicManager.exitRoom(null)
            }
            loadRoom(roomUid)
        }
    }

    private fun loadRoom(roomUid: String) {
        // map's !! turns a null room into an error of the Single after the toData transformer, and
        // that error reaches the error consumer.
        val single = viewModel.getRoomModel().getApi().getRoom(UserCache.getCurrentUid(), roomUid)!!
            .compose(androidx.appcompat.widget.a_2.toData())
            .map { it!! }
            .doOnSuccess { viewModel.roomInfo = it }
        // The same consumer class takes both outcomes: it is built with 0 for success and 1 for
        // failure.
        disposables.add(single.subscribe(RoomEnterResultConsumer(this, 0), RoomEnterResultConsumer(this, 1)))
    }

    /**
     * Enters the room on the server, then the chat room; once both answered the room is shown.
     */
    fun enterRoom(roomInfo: RoomInfo) {
        // RoomManager holds the room from this point, before the server has answered; later steps
        // and the event handlers read it from there.
        RoomManager.roomInfo = roomInfo
        // The seats are there before the chat room is entered, so the seat states its server sends on entry find them.
        VoiceRoomLogicManager.processEntries(emptyList<Any>(), true)
        val api = viewModel.getRoomModel().getApi()
        // A missing source extra is sent as 0.
        val source = intent.getIntExtra("source", 0)
        // Single.create defers the work: the chat room is entered only when flatMap subscribes,
        // after the server call below succeeds.
        val enter = Single.create<EnterChatRoomResultData> { emitter ->
            val data = EnterChatRoomData(roomInfo.roomId)
            data.nick = UserCache.getCurrentUserInfo()?.nick
            data.avatar = UserCache.getCurrentUserInfo()?.avatar
            // The user's extension under their own account: other members' entry line and welcome read it.
            UserCache.getCurrentUserInfo()?.let { info ->
                val extension = info.toMap(HashMap(), info)
                extension["defAvatar"] = info.avatar
                info.userLevelVo?.toMap(extension)
                info.userHeadwear?.toMap(extension)
                info.userApertureVo?.toMap(extension)
                data.extension = mapOf<String, Any>(UserCache.getCurrentUid() to extension)
            }
            // The SDK answers through EnterRoomCallback, which holds the emitter; this Single ends
            // only when that callback signals it.
            NIMChatRoomSDK.getChatRoomService().enterChatRoomEx(data, 1)
                .setCallback(EnterRoomCallback(roomInfo.roomId, emitter))
        }
            .flatMap { VoiceRoomLogicManager.handleEnterResult(it) }
            .map { VoiceRoomLogicManager.handleMemberList(it, false) }
            .compose(androidx.appcompat.view.IoMainTransformer.create())
        // The chat room is entered once the server has let the user in.
        disposables.add(
            api.enterRoom(UserCache.getCurrentUid(), UserCache.getTicket(), roomInfo.uid, source, "")!!
                .compose(androidx.appcompat.widget.a_2.toData())
                .map { it!! }
                .doOnSuccess(RoomInfoConsumer(this, 0))
                .flatMap { enter }
                .subscribe(
                    { app.room.callback.DelegatingCallback(this, roomInfo, 4).accept(it) },
                    RoomResultConsumer(this, 0)
                )
        )
    }

    /**
     * Shows the loaded room: title bar, seats, chat and the voice channel.
     */
    fun onRoomInfoUpdated() {
        // With no room in RoomManager nothing is bound, and the voice channel is not joined.
        val roomInfo = RoomManager.roomInfo ?: return
        titleBar?.bindRoomInfo()
        val tagContainer = roomViewHolder.roomTagListContainer
        // The tag list is built once, on the first call that finds its container. Later calls only
        // refresh its music entry.
        if (tagListView == null && tagContainer != null) {
            val view = TagListView(this, null)
            view.callback = object : TagListView.TagListCallback {
                override fun onMusicClick() {
                    VoiceSeekDialog(this@VoiceRoomActivity).show()
                }

                override fun onRankClick() {
                    RoomRankDialog().show(supportFragmentManager, "roomRank")
                }
            }
            tagContainer.addView(view)
            tagListView = view
        }
        // The music entry shows only while the user is on a seat; seat events refresh it again.
        tagListView?.setMusicShow(RoomManager.isSelfOnMic)
        micPresenter?.update()
        messageView?.refreshMessages()
        // The room's heat goes into timeLiveData, whose observer was set in initView.
        viewModel.timeLiveData.value = roomInfo.heat.toLong()
        // The follow icon shows while the room is not a favourite: isFavor false means
        // showAttention true.
        updateFavor(!roomInfo.isFavor)
        // The channel is joined only when not joined already, so returning to the room the user is
        // in does not join twice.
        if (!RtcEngineManager.channelJoined) {
            RtcEngineManager.enterChannel(roomInfo.roomId, UserCache.getCurrentUid())
        }
        MusicPlayer.init()
        FaceManager.instance.loadFaces(applicationContext)
        // Asks the server for the room's last PK. Only one that has started is shown, and a
        // failure is dropped silently.
        disposables.add(
            ApiFactory.create(ApiService::class.java).getLastPkRecord(roomInfo.uid)
                .compose(androidx.appcompat.view.IoMainTransformer.create())
                .subscribe({ result -> result?.data?.takeIf { it.isStarted }?.let { showPk(it) } }, { })
        )
        // Both buttons are set from RtcEngineManager's state rather than from anything kept on
        // this screen.
        bottomView?.setMicBtnOpen(!RtcEngineManager.localAudioMuted)
        bottomView?.setRemoteMuteOpen(RtcEngineManager.remoteAudioMuted)
    }

    /**
     * Seat events the chat room posts on the app's event bus (RoomEventBus), and the more menu's PK item
     * (RoomEvent 1), which ends the running PK or starts one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomBusEvent(event: RoomEvent) {
        if (event.type == 1) {
            // pkId is null when no PK has started, and the dialog gets that null in its arguments.
            val pkId = VoiceRoomPKManager.pkData?.takeIf { it.isStarted }?.pkId
            StartNewPkDialogFragment().apply { arguments = bundleOf("pkId" to pkId) }
                .show(supportFragmentManager, "startNewPk")
        } else {
            onRoomEventReceive(event)
        }
    }

    override fun onDestroy() {
        // Without this, EventBus would keep a reference to the destroyed activity and go on
        // calling its @Subscribe methods.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun onRoomEventReceive(event: RoomEvent) {
        // Branches are tried in order, so 1004 is handled by its own branch and not by the
        // 1002..1017 range. Types that match nothing are ignored.
        when (event.type) {
            2 -> {
                // Kicked out of the chat room; the room state is already released.
                if (event.kickOutEvent != null) {
                    finish()
                }
            }
            24 -> {
                // Back online: reload the room and its seats.
                disposables.add(
                    Single.just(true).flatMap(VoiceRoomEventConsumer(this, 1))
                        .subscribe(RoomEnterConsumer(this, 0), VoiceRoomEventConsumer(this, 0))
                )
            }
            3 -> {
                val attachment = event.attachment
                // Under type 3, any attachment other than RoomBoxPrizeAttachment is ignored.
                if (attachment is RoomBoxPrizeAttachment) {
                    mBinding.bannerView.addMessage(attachment)
                }
            }
            22 -> {
                // A member came in: the entry welcome.
                val message = event.chatRoomMessage ?: return
                val notification = message.attachment as? ChatRoomNotificationAttachment
                // The first target nick is used as the name. A different attachment kind or an
                // empty nick list gives an empty name.
                welcomeView?.enqueue(message, notification?.targetNicks?.firstOrNull() ?: "")
            }
            7001 -> {
                // A PK invite to this user: the invite dialog answers it.
                val info = (event.chatRoomMessage?.attachment as? InvitePkAttachment)?.dataInfo ?: return
                InvitePkDialog().apply { arguments = bundleOf("pkInfo" to info) }.show(supportFragmentManager, "invitePk")
            }
            272 -> {
                // Only a gold box with a criticalHitVo reaches the banner.
                val attachment = event.chatRoomMessage?.attachment as? GoldV2BoxAttachment
                attachment?.criticalHitVo?.let { mBinding.bannerView.addMessage(it) }
            }
            5 -> {
                // Invited to a seat by the owner or an admin.
                val room = RoomManager.roomInfo ?: return
                // Takes the offered seat straight away at the event's position. Without a current
                // room the event is dropped.
                VoiceRoomLogicManager.getRoomModel()
                    .upMic(event.micPosition, UserCache.getCurrentUid(), room.roomId, true, RoomQueueCallback())
            }
            // These types only redraw the seats and the music entry.
            4, 6, 7, 9, 25, 40 -> {
                micPresenter?.update()
                tagListView?.setMusicShow(RoomManager.isSelfOnMic)
            }
            1004 -> {
                // The public screen was cleared: show the history that is left.
                messageView?.let {
                    it.messages.clear()
                    it.messages.addAll(RoomManager.messageHistory)
                    it.adapter.notifyDataSetChanged()
                }
                // The title bar is rebound as for the rest of 1002..1017, but here the seats and
                // gift values are not refreshed.
                titleBar?.bindRoomInfo()
            }
            in 1002..1017 -> {
                titleBar?.bindRoomInfo()
                micPresenter?.update()
                // IgnoreResultCallback: nothing on this screen waits for the refreshed values.
                viewModel.refreshGiftValue(VoiceRoomActivityVM.IgnoreResultCallback())
            }
        }
    }

    fun updateFavor(showAttention: Boolean) {
        // true shows the follow icon and false hides it. Without a title bar nothing changes.
        titleBar?.iv_attention?.setVisibleIf(showAttention)
    }

    fun updateState(showAttention: Boolean) {
        updateFavor(showAttention)
    }

    /** A refused or failed entry: leaves the chat room, the voice channel and the room, as leaving does. */
    fun handleError(throwable: Throwable) {
        handleThrowable(throwable)
        VoiceRoomLogicManager.exitRoom(null)
        finish()
    }

    /** Sends the text of the input as a chat message of the room. */
    fun sendMessage() {
        val roomInfo = RoomManager.roomInfo ?: return
        // Blank input becomes an empty string and is still passed to the message builder.
        val text = mBinding.inputEditText.text.toString().trim()
        val message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomInfo.roomId, text)
        // GiftEventConsumer with code 0 gets the send result, and errors go to RoomErrorConsumer.
        disposables.add(
            ChatRoomManager.buildMessageSingle(message)
                .subscribe(GiftEventConsumer(this, 0), RoomErrorConsumer(this, 1))
        )
    }

    /** Hides the input bar and the keyboard. */
    fun clearChatState() {
        mBinding.contentLayout.hide()
        // The cast is nullable, so a missing service leaves the keyboard alone.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(mBinding.inputEditText.windowToken, 0)
    }

    fun refreshLayout() {
        messageView?.showTipsOrScrollToBottom()
    }

    fun showKeyBoard(editText: EditText) {
        editText.requestFocus()
        // Posted, so the task runs after the focus change has been handled.
        editText.post(app.dispatch.MainThreadTask(this, editText, 5))
    }

    /** A gift to the whole room: shown in the banner. */
    fun showSingleGiftNotify(info: Any?) {
        // A null notice is ignored.
        if (info != null) {
            mBinding.bannerView.addMessage(info)
        }
    }

    /** Empties the seats before they are loaded again. */
    fun resetUi() {
        micPresenter?.clear()
    }

    fun refreshMic() {
        micPresenter?.update()
    }

    fun showUserInfoDialog(member: ChatRoomMember?, position: Int, micInfo: RoomMicInfo?) {
        // A new card each time, with this activity as its OnUserActionListener for the mute and
        // blacklist actions.
        val dialog = RoomUserInfoDialog(this, member, micInfo, position)
        dialog.listener = this
        // The card's gift button: the gift panel with the card's user as the one receiver.
        dialog.actionListener = object : RoomUserInfoDialog.UserActionListener {
            override fun onAction(userInfo: com.drameto.companion.user.bean.UserInfo?) {
                // The panel opens first so giftDialog already holds the new panel when its target
                // is set. The card's user uid is preferred over the member's account.
                onSendGiftClick()
                giftDialog?.targetAccount = userInfo?.uid ?: member?.account
            }
        }
        dialog.show()
    }

    /**
     * An empty seat: the owner or an admin picks who takes it (RoomInviteActivity), anyone else takes
     * it (leaving the seat they are on).
     */
    override fun onSeatClick(micPos: Int, userInfo: RoomQueueInfo?) {
        // Only an empty seat tapped by a manager or the owner goes to the invite screen. An owner
        // tapping an occupied seat, like any plain user, falls through to requestMicAction with
        // their own uid.
        if (userInfo?.chatRoomMember == null && RoomManager.isManagerOrOwner()) {
            // The seat index goes out as "position" and comes back in onActivityResult under
            // REQUEST_INVITE.
            startActivityForResult(Intent(this, RoomInviteActivity::class.java).putExtra("position", micPos), REQUEST_INVITE)
            return
        }
        viewModel.requestMicAction(micPos, UserCache.getCurrentUid(), false, false)
    }

    /** The member picked in RoomInviteActivity takes the seat: the user directly, another member by invitation. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 100 with data counts. A back press or any other result leaves the seat
        // as it is.
        if (requestCode != REQUEST_INVITE || resultCode != 100 || data == null) return
        val account = data.getStringExtra("account") ?: return
        // A missing position becomes Int.MIN_VALUE and is passed on unchanged.
        val position = data.getIntExtra("position", Int.MIN_VALUE)
        if (RoomManager.isSelf(account)) {
            viewModel.requestMicAction(position, account, false, false)
            return
        }
        // Another member is invited by a custom chat room message with attachment codes 8 and 81.
        // It names the seat and records the current user as the one who invited.
        val attachment = RoomQueueMsgAttachment(8, 81).apply {
            uid = account
            micPosition = position
            handleUid = UserCache.getCurrentUid()
            handleNick = UserCache.getCurrentUserInfo()?.nick
        }
        disposables.add(
            ChatRoomManager.buildMessageSingle(ChatRoomMessageBuilder.createChatRoomCustomMessage(RoomManager.roomId, attachment))
                .subscribe({ }, { handleThrowable(it) })
        )
    }

    override fun onAvatarClick(micPos: Int, userInfo: RoomQueueInfo?) {
        // The card opens through updateLiveData and its observer. Setting the value, rather than
        // posting it, notifies at once on the main thread.
        viewModel.updateLiveData.value = VoiceRoomUpdate(
            VoiceRoomUpdateType.SHOW_USER_INFO_DIALOG, micPos, userInfo?.chatRoomMember, userInfo?.roomMicInfo
        )
    }

    override fun onSeatEvent(eventType: String, op_account: String) {
    }

    override fun onOpenMicClick() {
        // Flips the local mute, then reads the engine's state back for the button instead of
        // assuming the flip took effect.
        RtcEngineManager.muteLocalAudio(!RtcEngineManager.localAudioMuted, "bottom")
        bottomView?.setMicBtnOpen(!RtcEngineManager.localAudioMuted)
    }

    override fun onSendMsgClick() {
        // Asks the server whether the user is muted before chatting. RoomResultConsumer with code
        // 2 gets the answer and with code 0 a failure, and a null answer fails the chain through
        // !!.
        disposables.add(
            ApiFactory.create(ApiService::class.java).isUserMuted(UserCache.getCurrentUid())
                .compose(androidx.appcompat.view.IoMainTransformer.create())
                .map { it!! }
                .subscribe(RoomResultConsumer(this, 2), RoomResultConsumer(this, 0))
        )
    }

    /** A game picked in the games menu: 3 the crystal box, 4 the turntable, 5 the super one, 2 both. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomActivityEvent(event: RoomActivityEvent) {
        when (event.type) {
            // The box's 背包 item opens the gift panel on its backpack tab (the last one).
            3 -> ForeverMarkDialog(this, { showGiftDialog(1000) }, {}).show()
            // Type 5 opens the turntable with 2 and types 2 and 4 with 1. The flag is true only
            // for type 2.
            2, 4, 5 -> TurntableDialog(if (event.type == 5) 2 else 1, event.type == 2).show(supportFragmentManager, null)
        }
    }

    override fun onSendGiftClick() {
        showGiftDialog(GiftDialog.DEFAULT_INDEX)
    }

    private fun showGiftDialog(initialTab: Int) {
        // A new panel each time. giftDialog keeps the latest one so the user card can set its
        // receiver.
        val dialog = GiftDialog(this, null, initialTab)
        dialog.listener = RoomGiftSender(this)
        giftDialog = dialog
        dialog.show(supportFragmentManager, "giftDialog")
    }

    override fun onMoreClick() {
        val dialog = RoomMoreDialog(this)
        // The menu's items come back to this activity as RoomMoreListener calls: lock, the
        // toggles, settings, clearing and feedback.
        dialog.listener = this
        dialog.show()
    }

    override fun onRemoteMicClick() {
        // Flips the remote mute like the mic button does, but this button is given the muted state
        // itself, not its opposite.
        RtcEngineManager.muteAllRemoteAudio(!RtcEngineManager.remoteAudioMuted, "bottom")
        bottomView?.setRemoteMuteOpen(RtcEngineManager.remoteAudioMuted)
    }

    override fun onMessageClick() {
        startActivity(Intent(this, RoomMsgActivity::class.java))
    }

    override fun onFaceClick() {
        FacePanelDialog(this).show()
    }

    /** A face sent in the room (by this user or another): its animation, ending on its result, on the sender's seat. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFaceReceive(event: FaceReceiveEvent) {
        // Without seats no face is shown.
        val seats = micPresenter ?: return
        for (info in event.faceReceiveInfos) {
            // A sender with no seat gives indexOf -1, and getOrNull(-1) returns null, so that face
            // is skipped.
            val faceView = seats.micList.getOrNull(seats.positionList.indexOf(RoomManager.findMicKey(info.uid)))?.ivFace ?: continue
            @Suppress("UNCHECKED_CAST")
            val loader = FaceAnimationLoader(info, this, 60.dpToPx, 60.dpToPx) as SingleOnSubscribe<AnimationDrawable>
            disposables.add(
                Single.create(loader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ animation ->
                        faceView.visibility = View.VISIBLE
                        faceView.setImageDrawable(animation)
                        // One-shot: it plays once and stays on its last frame.
                        animation.isOneShot = true
                        animation.start()
                    }, { })
            )
        }
    }

    override fun onRoomSettings() {
        startActivity(Intent(this, VoiceRoomSettingActivity::class.java))
    }

    /** Locks the room with a password the owner types, or takes the lock off a locked room. */
    override fun onRoomLock() {
        val room = RoomManager.roomInfo ?: return
        // A locked room is unlocked at once with an empty password, without asking.
        if (RoomManager.hasRoomPwd()) {
            setRoomLock(room.uid, "")
            return
        }
        getDialogManager().showCustomDialog(R.layout.dialog_input_pwd, object : CustomViewBinder {
            override fun onInflated(view: View, dialog: Dialog) {
                view.findViewById<TextView>(R.id.pic_login_title)!!.setText(R.string.room_lock_title)
                view.findViewById<TextView>(R.id.btn_cancel)!!.setText(R.string.cancel)
                view.findViewById<TextView>(R.id.btn_confirm)!!.setText(R.string.ok)
                view.findViewById<View>(R.id.btn_cancel)!!.setOnClickListener { dialog.dismiss() }
                view.findViewById<View>(R.id.btn_confirm)!!.setOnClickListener {
                    val pwd = view.findViewById<EditText>(R.id.pic_login_input)!!.text.toString().trim()
                    // Empty or blank input keeps the dialog open and sends nothing.
                    if (pwd.isNotEmpty()) {
                        setRoomLock(room.uid, pwd)
                        dialog.dismiss()
                    }
                }
            }
        })
    }

    private fun setRoomLock(roomUid: String, pwd: String) {
        disposables.add(
            viewModel.getRoomModel().getApi().setRoomLock(pwd, roomUid)
                .compose(androidx.appcompat.widget.ResultCheckTransformer.create()).compose(androidx.appcompat.view.IoMainTransformer.create())
                .subscribe({ }, { handleThrowable(it) })
        )
    }

    override fun onGiftValueToggle() {
        viewModel.toggleGiftValue()
    }

    /** The new closeRoomPrizeMsgSwich is sent as enable; the room info push shows it. */
    override fun onPrizeInfoToggle() {
        val room = RoomManager.roomInfo ?: return
        disposables.add(
            viewModel.getRoomModel().getApi().setPrizeMessage(!room.closeRoomPrizeMsgSwich, room.uid)
                .compose(androidx.appcompat.widget.ResultCheckTransformer.create()).compose(androidx.appcompat.view.IoMainTransformer.create())
                .subscribe({ }, { handleThrowable(it) })
        )
    }

    /** The new isCloseScreen is sent as enable; the room info push shows it. */
    override fun onPublicScreenToggle() {
        val room = RoomManager.roomInfo ?: return
        disposables.add(
            viewModel.getRoomModel().getApi()
                .setScreen(room.uid, UserCache.getCurrentUid(), !room.isCloseScreen, UserCache.getTicket())
                .compose(androidx.appcompat.widget.ResultCheckTransformer.create()).compose(androidx.appcompat.view.IoMainTransformer.create())
                .subscribe({ }, { handleThrowable(it) })
        )
    }

    override fun onClearPublicScreen() {
        val room = RoomManager.roomInfo ?: return
        // Only a failure is reported here; the public screen list on this phone is not touched by
        // this call.
        disposables.add(
            viewModel.getRoomModel().getApi().cleanScreen(room.uid, UserCache.getCurrentUid(), UserCache.getTicket())
                .compose(androidx.appcompat.widget.ResultCheckTransformer.create()).compose(androidx.appcompat.view.IoMainTransformer.create())
                .subscribe({ }, { handleThrowable(it) })
        )
    }

    /** Turns the gift effects on this phone off or on again. */
    override fun onEffectToggle() {
        // Only this phone's flag flips, and the title bar is rebound afterwards.
        RoomManager.isEnabled = !RoomManager.isEnabled
        titleBar?.bindRoomInfo()
    }

    override fun onOpinionFeedback() {
        startActivity(Intent(this, RoomFeedBackActivity::class.java))
    }

    /** The user card's seat mute item: mutes the seat's mic, or lets it speak again. */
    override fun onSeatUp(position: Int) {
        val room = RoomManager.roomInfo ?: return
        // The position is looked up in micQueueMap. An unknown position, or one without mic info,
        // does nothing.
        val micInfo = RoomManager.micQueueMap[position]?.roomMicInfo ?: return
        // lockMic gets 0 for a muted seat and 1 otherwise, so each call switches the state.
        disposables.add(
            viewModel.getRoomModel().lockMic(position, if (micInfo.isMicMute) 0 else 1, room.uid, UserCache.getTicket())
                .compose(androidx.appcompat.widget.ResultCheckTransformer.create()).compose(androidx.appcompat.view.IoMainTransformer.create())
                .subscribe({ }, { handleThrowable(it) })
        )
    }

    /** The user card's seat lock item: locks the seat, or unlocks it. */
    override fun onSeatDown(position: Int) {
        val room = RoomManager.roomInfo ?: return
        val micInfo = RoomManager.micQueueMap[position]?.roomMicInfo ?: return
        disposables.add(
            viewModel.getRoomModel().getApi()
                .lockPosition(position, if (micInfo.isMicLock) "0" else "1", room.uid, UserCache.getTicket(), UserCache.getCurrentUid())
                .compose(androidx.appcompat.widget.ResultCheckTransformer.create()).compose(androidx.appcompat.view.IoMainTransformer.create())
                .subscribe({ }, { handleThrowable(it) })
        )
    }

    /** A member the user muted: kept among the room's muted members. */
    override fun onUserMuted(account: String?) {
        // Only a member in the online list is recorded, and only once per account.
        val member = RoomManager.onlineMembers.firstOrNull { it.account == account } ?: return
        if (RoomManager.muteListMembers.none { it.account == account }) RoomManager.muteListMembers.add(member)
    }

    /** A member the user kicked out or blacklisted: off the seats and the online list here at once. */
    override fun onUserBlacklisted(account: String?) {
        if (account.isNullOrEmpty()) return
        // The member is blacklisted only if online. Removal from the room and the seat redraw
        // happen in both cases.
        RoomManager.onlineMembers.firstOrNull { it.account == account }?.let { RoomManager.blackListMembers.add(it) }
        ChatRoomManager.removeMemberFromRoom(account)
        micPresenter?.update()
    }

    /** A PK's data, begun or ended: the live window (or the mini window once minimised) or the result. */
    fun showPk(pkData: PkDataBean) {
        // Stored on VoiceRoomPKManager before either refresh runs.
        VoiceRoomPKManager.pkData = pkData
        // When miniClosed is true only the mini controller refreshes. Otherwise the full window
        // refreshes with this activity's fragment manager.
        if (VoiceRoomPKManager.miniClosed) {
            VoiceRoomPKManager.pkController?.refresh()
        } else {
            VoiceRoomPKManager.windowManager?.refresh(supportFragmentManager)
        }
    }

    companion object {
        const val staticFlag = 0
        /**
         * Request code for RoomInviteActivity, matched in onActivityResult.
         */
        const val REQUEST_INVITE = 200

        @JvmStatic
        fun onBackClick(activity: VoiceRoomActivity) {
            activity.finish()
        }
    }
}
