/*
 * Bundles many unrelated callbacks into one class: player listener events and codec scoring,
 * Flutter channel messages and replies, RxJava consumers, predicates and a single source for chat
 * room members, list clicks, pull-to-refresh and activity results. Each instance carries a target
 * and a mode, and every method casts target to the type it needs. The methods that several callers
 * share branch on mode first. The class keeps no other state, so all effects land on the target's
 * fields, adapters and views. A target whose type does not match the branch that mode selects
 * fails with a ClassCastException at the cast.
 */
package app.callback

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.mediacodec.ScoreProvider
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.yunxin.kit.alog.ALog
import com.drameto.common.utils.LogUtil2 as LogUtil
import com.drameto.common.utils.hide
import com.drameto.common.utils.show
import com.drameto.companion.decoration.bean.BgInfo
import com.drameto.companion.diamond.bean.WithdrawInfo
import com.drameto.companion.diamond.ui.DiamondBalanceActivity
import com.drameto.companion.game.forevermark.GoldBoxProgress
import com.drameto.companion.game.turntable.TurntableBuyDialog
import com.drameto.companion.game.turntable.TurntableMoreDialog
import com.drameto.companion.game.turntable.bean.RandomPlayRuleInfo
import com.drameto.companion.gift.bean.UserBackpackInfo
import com.drameto.companion.gift.dialog.GiftDialog
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.net.FetchMembersCallback
import com.drameto.companion.nim.custom.attachment.InvitePkAttachment
import com.drameto.companion.nim.msgpage.contacts.FansListFragment
import com.drameto.companion.nim.msgpage.contacts.FansFollowTask
import com.drameto.companion.nim.msgpage.contacts.AttentionFragment
import com.drameto.companion.nim.msgpage.contacts.FriendListFragment
import com.drameto.companion.room.RoomInviteActivity
import members.MemberItem
import com.drameto.companion.room.dialog.RoomMoreDialog
import com.drameto.companion.room.dialog.RoomUserInfoDialog
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.pk.PkMemberRegistry
import com.drameto.companion.room.pk.StartNewPkDialogFragment
import com.drameto.companion.room.pk.PkInviteUserDialog
import com.drameto.companion.room.pk.bean.PkChatRoomMember
import com.drameto.companion.room.rank.RoomOnlineFragment
import com.drameto.companion.room.rank.bean.RoomRankingsListInfo
import com.drameto.companion.room.setting.RoomFeedBackActivity
import com.drameto.companion.room.setting.VoiceRoomChangeBgActivity
import com.drameto.companion.room.wiget.TagListView
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.utils.handleThrowable
import com.drameto.companion.utils.showCommonTips
import com.drameto.companion.wallet.bean.WalletInfo
import io.flutter.plugin.common.BasicMessageChannel
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import app.bus.RxBus
import app.databinding.ActivityRoomInviteBinding
import app.databinding.BaseGiftDialogBinding
import event.ChatEvent
import app.net2.AppHelper
import app.data.ImageUtils
import app.cache.UserCache
import app.gift3.GiftOverlayView
import dialogs.DialogCallbacks
import imageloader.ChatMessageUtils
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

/**
 * Implementing every interface on one type lets a single instance serve as any of these callbacks.
 * Where the caller passes the instance picks the interface, and mode picks the branch inside it.
 */
class DispatchCallback2 : com.google.android.exoplayer2.util.ListenerSet.Event<Any?>, ScoreProvider<Any>, p1.w_2.a_2, BasicMessageChannel.Reply<Any>,
    BasicMessageChannel.MessageHandler<Any>, com.netease.nimlib.v.e.a_2<Any?, Any?>, BiConsumer<Any?, Any?>, Consumer<Any?>, SingleOnSubscribe<Any?>,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener, ActivityResultCallback<Any?>, w5.c.a_2, DialogCallbacks.Listener, Predicate<Any?> {

    // The mode chooses which target and callback this instance serves.
    val target: Any
    /**
     * Values read in this class are 9, 10, 11, 12, 20, 22, 23, 24 and 27 in the one-argument
     * accept, where any other value falls to the ranking layout. Invoke reads 1, the two-argument
     * accept reads 8, and onItemClick reads 16.
     */
    val mode: Int

    /**
     * Both fields are fixed here. The target's runtime type must match what the branch selected by
     * mode casts it to.
     */
    constructor(target: Any, mode: Int){
        this.target = target
        this.mode = mode
    }

    /**
     * Scores a codec against the format held in target. The score is 1 only when both g and e
     * (with false) return true for that format, and 0 otherwise, so a codec passing just one check
     * scores the same as one passing neither.
     */
    override fun a(target: Any?): Int {
        val format = this.target as com.google.android.exoplayer2.n_2
        val codecInfo = target as com.google.android.exoplayer2.mediacodec.d
        return if (codecInfo.g(format) && codecInfo.e(format, false)) 1 else 0
    }

    /**
     * Treats target as a set and reports whether it contains the argument. The argument must be a
     * String, so a null or any other type fails at the cast rather than returning false.
     */
    override fun transform(target: Any?): Any = (this.target as Set<*>).contains(target as String)

    /**
     * Ignores its own argument and always answers the wrapped reply with null, so any received
     * value is dropped.
     */
    override fun reply(target: Any?) {
        (this.target as q3.i_2.d.a_2<Any?>).reply(null)
    }

    override fun accept(target: Any?) {
        when (mode) {
            9 -> {
                // Each call lowers progress by one. For example, 3.0 becomes 2.0 and onCountdown
                // reports 2.
                val progressView = this.target as GoldBoxProgress
                progressView.progress -= 1.0f
                // Once progress goes negative, the listener is stopped and the subscription is
                // disposed and cleared, so no further ticks arrive. onCountdown below still runs,
                // and a progress of -0.5 is reported as 0 because toLong truncates toward zero.
                if (progressView.progress < 0.0f) {
                    progressView.listener?.onStop()
                    val subscription = progressView.subscription
                    if (subscription != null) {
                        subscription.dispose()
                        progressView.subscription = null
                    }
                }
                progressView.listener?.onCountdown(progressView.progress.toLong())
            }
            10 -> {
                val dialog = this.target as TurntableBuyDialog
                // A null wallet leaves the gold count text unchanged.
                val info = target as WalletInfo?
                if (info != null) {
                    (dialog.mBinding as BaseGiftDialogBinding).tvGoldNum.text = AppHelper.formatCountIntegral(info.goldNum)
                }
            }
            11 -> {
                val dialog = this.target as TurntableMoreDialog
                val info = target as RandomPlayRuleInfo
                // Both URLs are stored before the view is switched. Index 1 shows rule two, index
                // 2 shows rule one, and any other index only stores the URLs.
                dialog.normalRuleUrl = info.superTurntableRuleUrl
                dialog.selectedRuleUrl = info.turntableRuleUrl
                when (dialog.index) {
                    1 -> dialog.showRuleTwo()
                    2 -> dialog.showRuleOne()
                }
            }
            12 -> {
                val dialog = this.target as GiftDialog
                // A null result changes nothing. A result with null data still resets the dialog:
                // the total price becomes 0 and the knapsack list becomes a new empty list before
                // the pager is refreshed.
                val result = target as ServiceResult<*>?
                if (result != null) {
                    val data = result.data as UserBackpackInfo?
                    dialog.totalPrice = data?.allGoldPrice ?: 0L
                    val giftTypeList = dialog.knapsackGiftBean
                    giftTypeList.giftList = data?.userBackpackVos ?: mutableListOf()
                    dialog.pagerAdapter.notifyDataSetChanged()
                }
            }
            20 -> {
                val activity = this.target as RoomInviteActivity
                // On the error path, the throwable is handled and the refresh layout is told the
                // request ended. It uses finishRefresh when queryMode is 1 and finishLoadMore for
                // any other value, so the layout leaves its loading state.
                val throwable = target as Throwable
                handleThrowable(throwable)
                throwable.message
                if (activity.queryMode == 1) {
                    (activity.binding as ActivityRoomInviteBinding).refreshLayout.finishRefresh(0)
                } else {
                    (activity.binding as ActivityRoomInviteBinding).refreshLayout.finishLoadMore(0, false, false)
                }
            }
            22 -> {
                val dialog = this.target as RoomUserInfoDialog
                val result = target as ServiceResult<*>
                // Only a successful result updates the attention view, to 0; a failed result is
                // ignored here.
                if (result.isSuccess) {
                    ToastUtils2.showToastSafe("")
                    dialog.updateAttentionView(0)
                }
            }
            23 -> {
                val dialog = this.target as PkInviteUserDialog
                // Keeps the PK invite dialog's seat list and online list in step with room events,
                // and the event type selects the change.
                val event = target as RoomEvent
                when (event.type) {
                    6 -> {
                        // Seat entries sit one index past the event's micPosition, so micPosition
                        // 0 is micList[1]. A copy of the seat's member goes back to the online
                        // list with inviteState 2 and countdown -1. The seat is then cleared and
                        // redrawn, and the account's team selection is unset.
                        val position = event.micPosition + 1
                        val member = dialog.micList[position]
                        val member1 = PkChatRoomMember()
                        member1.chatRoomMember = member.chatRoomMember
                        member1.inviteState = 2
                        member1.refuseCountdown = -1
                        member1.isSelect = false
                        member1.pkId = member.pkId
                        member1.inRoomTime = member.inRoomTime
                        member1.pkType = member.pkType
                        dialog.addOnlineMember(event, member1)
                        dialog.pkViewModel.updateSeat(null, event.account ?: "", false)
                        LogUtil.d("StartJoinDialogFragment", "" + position)
                        dialog.micList[position].chatRoomMember = null
                        dialog.micList[position].isSelect = false
                        dialog.micAdapter?.notifyItemChanged(position)
                        val account = member1.chatRoomMember?.account ?: ""
                        dialog.updateTeamSelection(account, false, dialog.pageType)
                    }
                    9 -> {
                        // Reverse of type 6: the member removed from the online list fills seat
                        // micPosition + 1 with the same fields. Nothing happens when no member
                        // with a chat room member is found.
                        val micPosition = event.micPosition
                        LogUtil.d("StartJoinDialogFragment", "" + micPosition)
                        val member = dialog.removeOnlineMember(event)
                        if (member?.chatRoomMember != null) {
                            val position = micPosition + 1
                            dialog.micList[position].chatRoomMember = member.chatRoomMember
                            dialog.micList[position].isSelect = false
                            dialog.micList[position].inviteState = 2
                            dialog.micList[position].pkId = member.pkId
                            dialog.micList[position].inRoomTime = member.inRoomTime
                            dialog.micList[position].pkType = member.pkType
                            dialog.micList[position].refuseCountdown = -1
                            dialog.pkViewModel.updateSeat(dialog.micList[position], event.account ?: "", true)
                            dialog.micAdapter?.notifyItemChanged(position)
                            val account = member.chatRoomMember?.account ?: ""
                            dialog.updateTeamSelection(account, false, dialog.pageType)
                        }
                    }
                    22 -> {
                        // Builds a fresh online entry from a notification. The nickname is the
                        // first target nick or empty, the avatar comes from the message
                        // extension's defAvatar, and the entry time is the current clock.
                        val message = event.message
                        if (message != null) {
                            val member = PkChatRoomMember()
                            val chatRoomMember = ChatRoomMember()
                            chatRoomMember.account = event.account
                            val attachment = message.attachment as? ChatRoomNotificationAttachment
                            chatRoomMember.nick = attachment?.targetNicks?.get(0) ?: ""
                            val ext = ChatMessageUtils.getMessageExtension(message, event.account)
                            member.inRoomTime = System.currentTimeMillis()
                            chatRoomMember.avatar = ext["defAvatar"].toString()
                            member.chatRoomMember = chatRoomMember
                            member.inviteState = 2
                            dialog.addOnlineMember(event, member)
                        }
                    }
                    23 -> {
                        // When a member was removed from the online list, its team selection is
                        // also cleared.
                        val member = dialog.removeOnlineMember(event)
                        if (member?.chatRoomMember != null) {
                            val account = member.chatRoomMember?.account ?: ""
                            dialog.updateTeamSelection(account, false, dialog.pageType)
                        }
                    }
                    7002 -> {
                        // The account is parsed as an integer key into waitingMembers, so it must
                        // be a numeric string.
                        val account = event.account
                        val member = dialog.pkViewModel.waitingMembers.get(Integer.parseInt(account ?: ""))
                        LogUtil.d("StartJoinDialogFragment", ": member01==$member")
                        val attachment = event.message?.attachment as? InvitePkAttachment
                        // Only an invite for the dialog's current pkId counts, compared
                        // case-sensitively. The matching online entry is deselected, given state 3
                        // and a countdown of 30, and the list is re-sorted before the adapter
                        // redraws.
                        if (attachment != null && dialog.pkViewModel.pkId.equals(attachment.dataInfo.pkId, false)) {
                            val index = dialog.onlineList.indexOf(member)
                            if (index > -1) {
                                val member1 = dialog.onlineList[index]
                                member1.isSelect = false
                                member1.refuseCountdown = 30
                                member1.inviteState = 3
                                dialog.onlineList.sort()
                                dialog.onlineAdapter?.notifyDataSetChanged()
                                ToastUtils2.showToastSafe(member1.chatRoomMember?.nick + "")
                            }
                        }
                    }
                    7003 -> {
                        // Handles a waiting member whose invite carries the current pkId. If
                        // canInvite allows it, a 7004 invite is sent with the member's pkId and
                        // pkType, the room id and the cached uid. Otherwise the online entry is
                        // marked selected with state 0, re-sorted and passed to
                        // updateTeamSelection and inviteAccounts.
                        if (dialog.pkViewModel.waitingMembers.size() > 0) {
                            val account = event.account
                            val member = dialog.pkViewModel.waitingMembers.get(Integer.parseInt(account ?: ""))
                            if (member != null) {
                                val attachment = event.message?.attachment as? InvitePkAttachment
                                if (attachment != null) {
                                    LogUtil.d("StartJoinDialogFragment", ": member0--==$member")
                                    if (dialog.pkViewModel.pkId.equals(attachment.dataInfo.pkId, false)) {
                                        if (dialog.canInvite(true, member.pkType)) {
                                            val info = InvitePkAttachment.DataInfo(member.pkId,
                                                RoomManager.roomId, account, UserCache.getUid())
                                            info.pkType = member.pkType
                                            PkMemberRegistry.instance.sendInvite(7004, info)
                                        } else {
                                            val index = dialog.onlineList.indexOf(member)
                                            if (index > -1) {
                                                val member1 = dialog.onlineList[index]
                                                member1.isSelect = true
                                                member1.inviteState = 0
                                                dialog.onlineList.sort()
                                                dialog.onlineAdapter?.notifyDataSetChanged()
                                                val inviteAccount = member1.chatRoomMember?.account ?: ""
                                                dialog.updateTeamSelection(inviteAccount, member1.isSelect, member.pkType)
                                                val selectedAccount = member1.chatRoomMember?.account ?: ""
                                                if (member1.isSelect) {
                                                    dialog.inviteAccounts.add(selectedAccount)
                                                } else {
                                                    dialog.inviteAccounts.remove(selectedAccount)
                                                }
                                                ToastUtils2.showToastSafe(member1.chatRoomMember?.nick + "")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            24 -> {
                val dialog = this.target as StartNewPkDialogFragment
                // The dialog is dismissed whether or not the result succeeded; isSuccess is only
                // logged.
                val result = target as ServiceResult<*>
                LogUtil.d("marlo", "settleInroomPK success " + result.isSuccess)
                dialog.dismissAllowingStateLoss()
            }
            27 -> {
                val activity = this.target as VoiceRoomChangeBgActivity
                // Rebuilds bgList from scratch, skipping paid backgrounds with no days left. A
                // non-free item with remainingDay 0 is dropped, while one with remainingDay 3, or
                // any free item, is kept.
                val list = target as List<BgInfo>
                activity.bgList.clear()
                for (info in list) {
                    if (!info.isFree && info.remainingDay <= 0) {
                        continue
                    }
                    activity.bgList.add(info)
                }
                activity.bgAdapter.notifyDataSetChanged()
            }
            else -> {
                // Any other mode fills the top three avatars of a ranking layout.
                val rankLayout = this.target as TagListView
                val info = target as RoomRankingsListInfo
                val rankings = info.rankings
                // Each of the three slots is shown only when that rank exists, so two rankings
                // show the first two slots and hide the third. Second and third place are loaded
                // as rounded images with #DEDEDE and 1.0.
                if (rankings.size > 0) {
                    rankLayout.mBinding.shareButton.show()
                    // The first place has no border colour: a plain round avatar.
                    ImageUtils.loadAvatar(rankLayout.context, rankings[0].avatar, rankLayout.mBinding.shareButton)
                } else {
                    rankLayout.mBinding.shareButton.hide()
                }
                if (rankings.size > 1) {
                    rankLayout.mBinding.copyButton.show()
                    ImageUtils.loadRoundedImage(rankLayout.context, rankings[1].avatar, null, rankLayout.mBinding.copyButton, "#DEDEDE", 1.0f)
                } else {
                    rankLayout.mBinding.copyButton.hide()
                }
                if (rankings.size > 2) {
                    rankLayout.mBinding.reportButton.show()
                    ImageUtils.loadRoundedImage(rankLayout.context, rankings[2].avatar, null, rankLayout.mBinding.reportButton, "#DEDEDE", 1.0f)
                } else {
                    rankLayout.mBinding.reportButton.hide()
                }
            }
        }
    }

    /**
     * Passes only while giftInfos on the overlay is non-empty; an empty list makes the predicate
     * false.
     */
    override fun test(target: Any): Boolean {
        val queue = this.target as GiftOverlayView
        return queue.giftInfos.size > 0
    }

    /**
     * Dispatches one player listener event. Mode 1 reports the audio attributes held in target,
     * and any other mode reports the device info held in target.
     */
    override fun invoke(target: Any) {
        if(1==mode){
            (target as com.google.android.exoplayer2.w_2.c).onAudioAttributesChanged(this.target as com.google.android.exoplayer2.audio.a_2)
            return
        }
        (target as com.google.android.exoplayer2.w_2.c).onDeviceInfoChanged(this.target as com.google.android.exoplayer2.i_2)
    }

    /**
     * Forwards the argument through target's field a. The call is skipped when a is null or its
     * get returns null.
     */
    override fun b(target: h5.a_2?) {
        val reference = (this.target as w5.a_2).a
        if (reference != null) {
            (reference.get() as w5.e?)?.a(target)
        }
    }

    /**
     * Relays the callback to the dialog listener's gift value toggle; with no listener the call
     * has no effect.
     */
    override fun onCallback() {
        val dialog = this.target as RoomMoreDialog
        dialog.listener?.onGiftValueToggle()
    }

    /**
     * Single source for chat room members by account, which starts a fetch in the current room and
     * hands the emitter to FetchMembersCallback. With no current room or an empty account list, it
     * fails the emitter at once with IllegalArgumentException.
     */
    override fun subscribe(target: SingleEmitter<Any?>) {
        val accounts = this.target as List<String>
        val roomInfo = RoomManager.roomInfo
        if (roomInfo != null && !accounts.isEmpty()) {
            LogUtil.d("marlo", "fetchRoomMembersByIds RoomId()=" + roomInfo.roomId)
            NIMChatRoomSDK.getChatRoomService().fetchRoomMembersByIds(roomInfo.roomId.toString(), accounts)
                .setCallback(FetchMembersCallback(target as SingleEmitter<List<ChatRoomMember>>))
        } else {
            target.onError(IllegalArgumentException("RoomInfo is null or accounts is null"))
        }
    }

    /**
     * RxJava calls this with either a value or an error, and mode 8 selects the withdraw screen
     * while any other mode selects the feedback screen.
     */
    override fun accept(target1: Any?, target2: Any?) {
        if(8==mode){
            val activity = this.target as DiamondBalanceActivity
            val info = target1 as WithdrawInfo?
            val throwable = target2 as Throwable?
            if (throwable == null && info != null) {
                val binding1 = activity.binding
                activity.nameVerified = info.bindAlipay
                activity.payPwdSet = info.bindPaymentPwd
                activity.phoneUnbound = info.notBoundPhone
            } else {
                ToastUtils2.showToastSafe(throwable!!.message)
            }
            return
        }
        val activity = this.target as RoomFeedBackActivity
        val throwable = target2 as Throwable?
        if (throwable != null) {
            // Errors are converted through toApiException with -1000 and shown as a tip. Success
            // shows a toast and finishes the feedback screen.
            ToastUtils2.showToastSafe(AppHelper.toApiException(throwable, -1000).toastTips())
        } else {
            ToastUtils2.showToastSafe("")
            activity.finish()
        }
    }

    override fun onActivityResult(target: Any?) {
        val fragment = this.target as l5.g_2
        val result = target as ActivityResult
        // Acts only on RESULT_OK with a non-empty path in k. That file becomes a file URI passed
        // to b.n, and k is then emptied so a later result without a new path is skipped by the
        // isEmpty check.
        if (Activity.RESULT_OK == result.resultCode && !TextUtils.isEmpty(fragment.k)) {
            val contentUri: Uri = Uri.fromFile(File(fragment.k))
            ALog.d("ChatBaseFragment", "capture video contentUri -->> $contentUri")
            fragment.b.n(contentUri)
            fragment.k = ""
        }
    }

    /**
     * Channel handler that unpacks the first list element as the parameters and calls l on the
     * api. It replies with a map holding a null result on success or the encoded error.
     */
    override fun onMessage(target: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val api = this.target as q3.i_2.f
        val wrapped: MutableMap<String, Any?> = HashMap()
        try {
            // A null first element becomes a NullPointerException here, which the RuntimeException
            // catch encodes into the error entry, so a reply is still sent.
            val paramsArg = (target as ArrayList<*>)[0] as q3.i_2.a_2?
                ?: throw NullPointerException("paramsArg unexpectedly null.")
            (api as q3.g_2).l(paramsArg)
            wrapped["result"] = null
        } catch (error: Error) { wrapped["error"] = q3.i_2.a(error)
        } catch (exception: RuntimeException) { wrapped["error"] = q3.i_2.a(exception) }
        // Sent alike on success and after a caught Error or RuntimeException.
        reply.reply(wrapped)
    }

    /**
     * Pull-to-refresh resets page to 1 before loadData runs.
     */
    override fun onRefresh() {
        val fragment = this.target as AttentionFragment
        fragment.page = 1
        fragment.loadData()
    }

    override fun onItemClick(target: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(mode){
            16->{
                val fragment = this.target as FriendListFragment
                // In mode 16, the position is checked against the friend adapter's data and a null
                // entry is skipped before the item is read.
                if (fragment.friendAdapter.data != null && fragment.friendAdapter.data.size > position && fragment.friendAdapter.data[position] != null) {
                    val info = fragment.friendAdapter.data[position] as UserInfo
                }
            }
            else->{
                val fragment = this.target as RoomOnlineFragment
                // Other modes post a ChatEvent with the clicked member's account on the bus, then
                // invoke dismissAction.
                val item = target.getItem(position) as MemberItem
                RxBus.Holder.INSTANCE.post(ChatEvent(item.member.account))
                fragment.dismissAction.invoke()
            }
        }
    }

    override fun onItemChildClick(target: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = this.target as FansListFragment
        // The item is read from the fragment's own adapter, not the adapter argument, and a null
        // item ignores the click.
        val item = fragment.adapter.getItem(position) as UserInfo?
        if (item != null) {
            when(view.id){
                R.id.avatar_view ->{
                    val map = HashMap<String, Any?>()
                    map["uid"] = item.uid
                    // Avatar taps open the mine_personal route with the user's uid as the only
                    // parameter.
                    AppHelper.router.navigate(null, "mine_personal", map)
                }
                R.id.tv_attention ->{
                    // The attention button first shows a tips dialog, passing a FansFollowTask
                    // built from the fragment, the user and the position.
                    fragment.context?.showCommonTips("",
                        "\u56de\u7c89\u540e\u8be5\u7528\u6237\u4fe1\u606f\u5c06\u5728\u4e92\u5173\u5217\u8868\u4e2d\u51fa\u73b0\u54e6",
                        FansFollowTask(fragment, item, position))
                }
            }
        }
    }
}
