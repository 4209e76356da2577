/*
 * Routes callbacks from RxJava, Glide requests, the chat SDK, ExoPlayer, adapters, dialogs and
 * Flutter message channels to the screen or helper object held in target. One class implements
 * many single-method interfaces, and the integer kind chosen at construction picks the branch
 * inside each shared method. Each branch casts target and the incoming arguments to the types it
 * expects, so a kind paired with the wrong target or argument type fails with a ClassCastException
 * when the callback fires. Several methods (apply, onCallback, onClick, test) ignore kind and
 * always assume a single target type.
 */
package app.callback

import android.util.Pair
import app.cache.UserCache
import app.network.api.Callback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.Player
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.NTestActivity
import com.drameto.companion.diamond.ui.InputPayPwdActivity
import com.drameto.companion.game.forevermark.GoldBoxRuleDialog
import com.drameto.companion.game.turntable.TurntableBuyDialog
import com.drameto.companion.game.turntable.TurntableDialog
import com.drameto.companion.game.turntable.bean.RandomPlayRuleInfo
import com.drameto.companion.game.turntable.bean.TurnTableBuyStarResult
import com.drameto.companion.game.turntable.bean.TurnTableStarPackageResult
import com.drameto.companion.gift.bean.GiftReceiveInfo
import com.drameto.companion.gift.dialog.GiftDialog
import com.drameto.companion.gift.dialog.GiftPagerViewHolder
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.custom.attachment.RoomTipAttachment
import com.drameto.companion.nim.msgpage.contacts.FansListFragment
import com.drameto.companion.nim.msgpage.contacts.FriendListFragment
import com.drameto.companion.nim.msgpage.uikit.chatui.page.viewmodel.RoomOnlineStatusObserver
import com.drameto.companion.room.VoiceRoomActivityVM
import com.drameto.companion.room.dialog.RoomMoreDialog
import com.drameto.companion.room.dialog.RoomUserInfoDialog
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.pk.PkMemberRegistry
import com.drameto.companion.room.wiget.gift.GiftOverlayView
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.utils.handleThrowable
import com.drameto.companion.wallet.bean.WalletInfo
import com.drameto.companion.wallet.page.ChargeActivity
import com.drameto.companion.wallet.page.WalletActivity
import com.drameto.companion.wiget.prizecover.PrizeCover
import app.databinding.BaseGiftDialogBinding
import databinding.ChargeScreenBinding
import app.databinding.ClickHandlerBindingBase
import app.databinding.TurntableBase
import dialogs.DialogCallbacks
import events.EventBridge
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import app.net2.AppHelper
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.pathprovider.Messages
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView
import com.google.android.exoplayer2.util.ListenerSet
import navigator.CircleNavigator
import playback.PlaybackHub
import playerstate.PlayerStatus
import app.room.join.RoomJoinManager
import com.google.android.exoplayer2.text.CueGroup

/**
 * target and kind are fixed for the object's lifetime, so each instance serves exactly one call
 * site; the numbers the branches test (such as 7, 16, 20 or 26) must match what the creator passed
 * in.
 */
class CallbackDispatcher3(@JvmField val target: Any?, @JvmField val kind: Int) :
    ListenerSet.Event<Any?>, PlaybackHub.Callback, com.netease.nimlib.v.e.a_2<Any?, Any?>,
    BiConsumer<Any?, Any?>, Consumer<Any?>, EventBridge.Handler,
    BaseQuickAdapter.RequestLoadMoreListener, DialogCallbacks.Listener, BiFunction<Any?, Any?, Any?>,
    Predicate<Any?>, BasicMessageChannel.MessageHandler<Any?>, BasicMessageChannel.Reply<Any?>,
    CircleNavigator.OnCircleClickListener {

    /**
     * Used as an RxJava BiConsumer, which receives the result or the error with the other argument
     * null; kind 7 reports the outcome through a toast, and every other kind fills the wallet
     * screen.
     */
    override fun accept(o: Any?, o1: Any?) {
        when (kind) {
            7 -> {
                // The success toast appears only when a result arrived and it reports success; a
                // null result or a failed result shows the throwable text instead.
                val result = o as ServiceResult<*>?
                val th = o1 as Throwable?
                if (result != null && result.isSuccess) {
                    ToastUtils2.showToastSafe("\u83b7\u53d6\u4e2a\u4eba\u4fe1\u606f\u6210\u529f")
                } else {
                    ToastUtils2.showToastSafe("t2=$th")
                }
            }
            else -> {
                // On error the wallet views keep their previous values, since the update runs only
                // when no throwable came back.
                val walletActivity = target as WalletActivity
                val walletInfo = o as WalletInfo?
                val th = o1 as Throwable?
                if (th == null) {
                    (walletActivity.binding as ClickHandlerBindingBase).secondText.setText(AppHelper.formatDecimal(walletInfo?.goldNum!!))
                    // The formatted diamond balance is stored on the activity first and then
                    // shown, so the field and firstText always hold the same string.
                    walletActivity.diamondBalance = AppHelper.formatDecimal(walletInfo?.diamondNum!!)
                    (walletActivity.binding as ClickHandlerBindingBase).firstText.setText(walletActivity.diamondBalance)
                }
            }
        }
    }

    /**
     * Merges the two member lists from a combining operator, online members first and guests
     * after, each passed through fetchMembers; no duplicates are removed here, so a member
     * returned from both lists appears twice.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any, o1: Any): Any {
        val pkMemberRegistry = target as PkMemberRegistry
        val onlineChatRoomMemberList = o as List<ChatRoomMember>
        val guestChatRoomMemberList = o1 as List<ChatRoomMember>
        val list = ArrayList<Any?>()
        list.addAll(pkMemberRegistry.fetchMembers(onlineChatRoomMemberList))
        list.addAll(pkMemberRegistry.fetchMembers(guestChatRoomMemberList))
        return list
    }

    /**
     * Only forwards the toggle when the dialog has a listener; a null listener makes the tap do
     * nothing.
     */
    override fun onCallback() {
        val roomMoreDialog = target as RoomMoreDialog
        roomMoreDialog.listener?.onPublicScreenToggle()
    }

    /**
     * Replays stored player state to one ExoPlayer listener: kind 1 sends the playback state from
     * the PlayerStatus target, and any other kind sends the CueGroup target as cues.
     */
    override fun invoke(o: Any) {
        when (kind) {
            1 -> {
                val playerStatus = target as PlayerStatus
                (o as Player.Listener).onPlaybackStateChanged(playerStatus.playbackState)
            }
            else -> {
                val cues = target as CueGroup
                (o as Player.Listener).onCues(cues)
            }
        }
    }

    /**
     * Handles the adapter's load-more request; kind 16 pages the friend list, any other kind pages
     * the fan list.
     */
    override fun onLoadMoreRequested() {
        when (kind) {
            16 -> {
                val friendListFragment = target as FriendListFragment
                // The page counter is raised before loading, so the fetch asks for the next page
                // rather than reloading the current one.
                friendListFragment.pageNum++
                friendListFragment.loadFriendList()
            }
            else -> {
                val fansListFragment = target as FansListFragment
                fansListFragment.page++
                fansListFragment.loadFans()
            }
        }
    }

    /**
     * Single-value consumer whose branches cover request errors, loaded rule images, purchase
     * results, room events and wallet data, one kind per call site.
     */
    override fun accept(o: Any?) {
        when (kind) {
            8 -> (target as InputPayPwdActivity).onRequestError(o as Throwable)
            9 -> {
                val goldBoxRuleDialog = target as GoldBoxRuleDialog
                val randomPlayRuleInfo = o as RandomPlayRuleInfo
                val ivRule = goldBoxRuleDialog.binding.ivRule
                val tarotRuleUrl = randomPlayRuleInfo.tarotRuleUrl
                // Int.MIN_VALUE is Glide's original-size marker, so the rule image loads at its
                // full resolution; the default cover fills in while loading and on failure.
                Glide.with(ivRule.context).load(tarotRuleUrl)
                    .override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .apply(RequestOptions().placeholder(R.mipmap.default_cover).error(R.mipmap.default_cover))
                    .into(ivRule)
            }
            10 -> {
                val turntableBuyDialog = target as TurntableBuyDialog
                val turnTableBuyStarResult = o as TurnTableBuyStarResult
                LogUtil2.logDebugTagged("devtag", "called")
                ToastUtils2.showToastSafe("\u8d2d\u4e70\u6210\u529f")
                // The listener receives the new key count before the dialog refreshes its own gold
                // and key texts from the same result.
                turntableBuyDialog.onIdSelectedListener?.onIdSelected(turnTableBuyStarResult.keyNum)
                (turntableBuyDialog.mBinding as BaseGiftDialogBinding).goldText.setText(AppHelper.formatCountIntegral(turnTableBuyStarResult.goldNum.toDouble()))
                (turntableBuyDialog.mBinding as BaseGiftDialogBinding).keyText.setText(turnTableBuyStarResult.keyNum.toString())
            }
            11 -> {
                val turntableDialog = target as TurntableDialog
                val turnTableStarPackageResult = o as TurnTableStarPackageResult
                (turntableDialog.binding as TurntableBase).keyText.setText(turnTableStarPackageResult.keyNum.toString())
            }
            12 -> {
                val giftDialog = target as GiftDialog
                val th = o as Throwable
                handleThrowable(th, withCode = false)
                giftDialog.dismissAllowingStateLoss()
            }
            14 -> {
                // A null callback silently drops the error; otherwise it always reports code 0,
                // with the text "error" when the throwable carries no message.
                val callback = target as Callback<*>?
                val th = o as Throwable
                if (callback != null) {
                    callback.onError(0, th.message ?: "error")
                }
            }
            17 -> {
                val voiceRoomActivityVM = target as VoiceRoomActivityVM
                // postValue is used because the consumer may run off the main thread; the state
                // flag updates even when there is no current room info.
                RoomManager.stateLiveData.postValue(true)
                // If there is no current room info, only stateLiveData records the change.
                RoomManager.roomInfo?.isFavor = true
                LogUtil2.logDebugTagged(
                    "devtag",
                    "call set isFavorite info == " + RoomManager.roomInfo?.isFavor.toString()
                )
                voiceRoomActivityVM.toastLiveData.postValue("\u6536\u85cf\u6210\u529f")
                // After the favorite succeeds, a tip message with the user's nick and uid goes to
                // the room, with an empty nick when no cached user exists.
                val attachment = RoomTipAttachment(2, 28)
                attachment.nick = UserCache.getUserInfo()?.nick ?: ""
                attachment.uid = UserCache.getUid()
                val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(RoomManager.roomId, attachment)
                ChatRoomManager.sendMessageWithCallback(message, AppHelper())
            }
            19 -> {
                val roomUserInfoDialog = target as RoomUserInfoDialog
                ToastUtils2.showToastSafe("\u5173\u6ce8\u6210\u529f\uff0c\u76f8\u4e92\u5173\u6ce8\u53ef\u6210\u4e3a\u597d\u53cb\u54e6\uff01")
                roomUserInfoDialog.updateAttentionView(1)
            }
            20 -> {
                val roomJoinManager = target as RoomJoinManager
                // The cast confirms the join result type, but the data itself is unused; only the
                // joined flag changes.
                o as EnterChatRoomResultData
                roomJoinManager.joined = true
                LogUtil2.logDebugTagged("devtag", "--------------------------------")
                LogUtil2.logDebugTagged("devtag", "join chat hall success")
                LogUtil2.logDebugTagged("devtag", "--------------------------------")
                // Online-status observation starts only after a successful join, so status changes
                // are tracked just for the room actually entered.
                NIMClient.getService(ChatRoomServiceObserver::class.java)
                    .observeOnlineStatus(RoomOnlineStatusObserver(roomJoinManager, 1), true)
            }
            22 -> {
                val giftOverlayView = target as GiftOverlayView
                val roomEvent = o as RoomEvent
                // Only event types 51 and 52 draw anything; all other room events reach this
                // consumer and are ignored.
                when (roomEvent.type) {
                    51 -> {
                        // A single gift is wrapped in a one-element list, so drawGifts handles
                        // both the single and the batch event.
                        val list = ArrayList<GiftReceiveInfo>()
                        list.add(roomEvent.giftReceiveInfo!!)
                        giftOverlayView.drawGifts(list)
                    }
                    52 -> {
                        val giftReceiveInfoList = roomEvent.giftReceiveInfoList
                        // A batch event without a list draws nothing instead of failing.
                        if (giftReceiveInfoList != null) {
                            giftOverlayView.drawGifts(giftReceiveInfoList)
                        }
                    }
                }
            }
            else -> {
                // Fallback branch for the charge screen: a null WalletInfo clears the gold text
                // and resets goldCoin to 0.0, so later checks see an empty balance.
                val chargeActivity = target as ChargeActivity
                val walletInfo = o as WalletInfo?
                (chargeActivity.binding as ChargeScreenBinding).goldText.setText(
                    if (walletInfo != null) AppHelper.formatDecimal(walletInfo.goldNum) else null
                )
                chargeActivity.goldCoin = walletInfo?.goldNum ?: 0.0
            }
        }
    }

    /**
     * Kind 26 hands the channel message and its reply to a static helper with the path-provider
     * API as target; every other kind passes them to the cookie-manager host API helper.
     */
    override fun onMessage(o: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            26 -> io.flutter.plugins.pathprovider.a_2.d(target as Messages.PathProviderApi, o, reply)
            else -> GeneratedAndroidWebView.CookieManagerHostApi.c(
                target as GeneratedAndroidWebView.CookieManagerHostApi, o, reply
            )
        }
    }

    /**
     * Kind 28 passes the reply value to the JavaScript-channel helper, and every other kind passes
     * it to the web-view-client helper; the target must be the matching Reply<Void>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun reply(o: Any?) {
        when (kind) {
            28 -> GeneratedAndroidWebView.JavaScriptChannelFlutterApi.a(
                target as GeneratedAndroidWebView.JavaScriptChannelFlutterApi.Reply<Void>, o
            )
            else -> GeneratedAndroidWebView.WebViewClientFlutterApi.e(
                target as GeneratedAndroidWebView.WebViewClientFlutterApi.Reply<Void>, o
            )
        }
    }

    /**
     * Kind 13: a tap on a page dot of the gift pager selects that page.
     */
    override fun onClick(index: Int) {
        (target as GiftPagerViewHolder).pager.currentItem = index
    }

    /**
     * The incoming item is ignored; the predicate passes every item while the prize list is
     * non-empty and blocks all of them when it is empty.
     */
    override fun test(o: Any): Boolean {
        return (target as PrizeCover).prizes.size > 0
    }

    /**
     * Hands target and the argument to a static helper chosen by kind (4, 5 or any other) and
     * returns that helper's result unchanged.
     */
    override fun transform(o: Any?): Any? {
        return when (kind) {
            4 -> com.netease.nimlib.d.c.i.k_2.d(target as ArrayList<*>, o as com.netease.nimlib.push.packet.b.c)
            5 -> com.netease.nimlib.d.d.i.a_2.d(target as com.netease.nimlib.d.d.i.a_2, o as Pair<*, *>)
            else -> com.netease.nimlib.session.l_2.b(target as String, o as IMMessage)
        }
    }
}
