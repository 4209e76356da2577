/*
 * Routes many unrelated callback interfaces through one class. The pair given to the constructor
 * selects the behaviour: `target` is the object acted on, and `kind` picks the branch in the
 * methods that switch on it. Each branch casts `target`, and usually the incoming value, to the
 * one type it expects, so a mismatched pair fails with a ClassCastException at call time. The
 * object holds no state beyond these two read-only fields. Most branches read fields of `target`
 * or call into it, and some then update its views or lists.
 */
package app.callback

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.w_2
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.chatroom.model.ChatRoomIndependentCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.SessionAckInfo
import com.netease.yunxin.kit.alog.ALog
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.utils.LogUtil2 as LogUtil
import com.drameto.common.utils.hide
import com.drameto.common.utils.show
import com.drameto.companion.decoration.bean.HeadWearInfo
import com.drameto.companion.diamond.DiamondNumEvent
import com.drameto.companion.diamond.ui.InputPayPwdActivity
import com.drameto.companion.gift.GiftModel
import com.drameto.companion.gift.bean.AllSendBackPackBean
import com.drameto.companion.gift.bean.GiftReceiveInfo
import com.drameto.companion.gift.dialog.GiftDialog
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.custom.attachment.RoomBoxPrizeAttachment
import com.drameto.companion.nim.msgpage.contacts.AttentionFragment
import com.drameto.companion.nim.msgpage.contacts.FriendListFragment
import com.drameto.companion.ranking.RankListBean
import com.drameto.companion.ranking.RankingListActivity
import com.drameto.companion.room.VoiceRoomActivityVM
import com.drameto.companion.room.bean.RoomBlockResult
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.manager.UpdateResultConsumer
import com.drameto.companion.room.net.VoiceRoomModel
import com.drameto.companion.room.pk.PkTeamResultTieDialog
import com.drameto.companion.room.rank.RoomRankFragment
import com.drameto.companion.room.setting.VoiceRoomSettingActivity
import com.drameto.companion.room.wiget.TagListView
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.utils.handleThrowable

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.pathprovider.Messages
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView
import io.reactivex.internal.observers.BiConsumerSingleObserver

import java.lang.ref.Reference

import app.cache.UserCache

import databinding.ActivityRankingListBinding
import databinding.ActivityVoiceRoomSettingBinding
import databinding.DialogGiftBinding
import databinding.DialogPkResultTieBinding

import app.data.ImageUtils

import app.gift3.RemoveViewOnEndListener
import app.gift3.GiftOverlayView

import app.dispatch.r0_2

import app.chat.room.MessageView

import app.room.mic.MicSeatView
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.greenrobot.eventbus.EventBus

/**
 * accept(Any?), onActivityResult, onRefresh, reply, onMessage and transform read `kind`. apply, b,
 * onLoadMoreRequested, accept(Any?, Any?), getChatRoomLinkAddresses and invoke ignore it.
 */
class DispatchCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : com.google.android.exoplayer2.util.ListenerSet.Event<Any?>,
    BasicMessageChannel.Reply<Any?>,
    com.netease.nimlib.v.e.a_2<Any?, Any?>,
    ActivityResultCallback<Any?>,
    Consumer<Any?>,
    BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener,
    w5.c.a_2,
    Function<Any?, Any?>,
    ChatRoomIndependentCallback,
    BiConsumer<Any?, Any?>,
    BasicMessageChannel.MessageHandler<Any?> {

    /**
     * Handles kinds 6, 7, 8, 14, 17, 20, 21 and 22 explicitly. Any other `kind` falls into the
     * chat-message branch, which casts `target` to MessageView.
     */
    override fun accept(t: Any?) {
        when (kind) {
            6 -> {
                val it = t as ServiceResult<*>

                val activity = target as InputPayPwdActivity
                if (it.data != null) {
                    // Only a non-null `data` posts the DiamondNumEvent, shows the toast and closes
                    // the screen. Otherwise the activity stays open with no message.
                    EventBus.getDefault().post(DiamondNumEvent(0.0.toString()))
                    ToastUtils2.showToastSafe(it.message)
                    activity.finish()
                }
            }

            7 -> {
                val it = t as ServiceResult<*>

                val sendTarget = target as GiftModel
                // On success, `data` must be an AllSendBackPackBean. One GiftReceiveInfo is built
                // per entry in `giftInfoVos`, each sharing the sender, target, time and value
                // fields of the bean. Three entries give three onReceiveGift calls, and an empty
                // list gives none.
                if (it.isSuccess) {
                    val back = it.data as AllSendBackPackBean
                    back.giftInfoVos.forEach { packInfo ->
                        val receive = GiftReceiveInfo()
                        receive.avatar = back.avatar
                        receive.gift = packInfo.gift
                        receive.currentTime = back.currentTime
                        receive.giftId = packInfo.giftId
                        receive.giftNum = packInfo.giftNum
                        receive.giftValueVos = back.giftValueVos
                        receive.targetNick = back.targetNick
                        receive.targetUid = back.targetUid
                        receive.targetAvatar = back.targetAvatar
                        receive.nick = back.nick
                        receive.uid = back.uid
                        sendTarget.onReceiveGift(receive, 31)
                    }
                } else {
                    // On failure, no gift is reported and only the server code and message are
                    // passed back.
                    sendTarget.onSendFail(it.code, it.message)
                }
            }

            8 -> {
                val result = t as ServiceResult<UserInfo>

                val dialog = target as GiftDialog
                val info = result.data
                // Only a non-null user fills the target nick and avatar. A null user logs, shows a
                // failure toast and dismisses the dialog.
                if (info != null) {
                    val p = dialog.mBinding as DialogGiftBinding
                    p.tvTargetNick.text = info.nick
                    ImageUtils.loadAvatar(dialog.context, info.avatar, p.ivTargetAvatar)
                } else {
                    LogUtil.d("tanzy", "giftDialog single user info null")
                    ToastUtils2.showToastSafe("用户信息获取失败，请稍后再试")
                    dialog.dismissAllowingStateLoss()
                }
            }

            14 -> {
                val result = t as RankListBean

                val activity = target as RankingListActivity
                // The top three slots come from rankings 0 to 2, and a missing slot gets the "1"
                // avatar, the placeholder nick and alpha 0.8. With two rankings, the first and
                // second slots are filled and the third gets the placeholder.
                if (!result.rankings.isEmpty()) {
                    //跟新前三的头像
                    ImageUtils.loadAvatar(activity, result.rankings[0].avatar, (activity.mBinding as ActivityRankingListBinding).ivFirstAvatar)
                    (activity.mBinding as ActivityRankingListBinding).tvFirstNick.setText(result.rankings[0].nick)
                    (activity.mBinding as ActivityRankingListBinding).tvFirstNick.setAlpha(1.0f)
                    ImageUtils.loadAvatar(activity, if (result.rankings.size > 1) result.rankings[1].avatar else "1", (activity.mBinding as ActivityRankingListBinding).ivSecondAvatar)
                    (activity.mBinding as ActivityRankingListBinding).tvSecondNick.setText(if (result.rankings.size > 1) result.rankings[1].nick else "虚位以待")
                    (activity.mBinding as ActivityRankingListBinding).tvSecondNick.setAlpha(if (result.rankings.size > 1) 1.0f else 0.8f)
                    ImageUtils.loadAvatar(activity, if (result.rankings.size > 2) result.rankings[2].avatar else "1", (activity.mBinding as ActivityRankingListBinding).ivThirdAvatar)
                    (activity.mBinding as ActivityRankingListBinding).tvThirdNick.setText(if (result.rankings.size > 2) result.rankings[2].nick else "虚位以待")
                    (activity.mBinding as ActivityRankingListBinding).tvThirdNick.setAlpha(if (result.rankings.size > 2) 1.0f else 0.8f)
                    // The list is cleared before adding, so each result replaces the previous one
                    // instead of appending to it.
                    activity.rankList.clear()
                    if (result.rankings.size > 3) {
                        // Everything after the podium goes to the list. With five rankings,
                        // entries 3 and 4 are added, and with three or fewer nothing is added.
                        val rankingUserBeans = result.rankings.subList(3, result.rankings.size)
                        activity.rankList.addAll(rankingUserBeans)
                    }
                } else {
                    // An empty ranking list shows the default avatar drawable and the placeholder
                    // nick in all three slots.
                    ImageUtils.loadRoundedImage(activity, "1", activity.getDrawable(R.drawable.default_avatar), (activity.mBinding as ActivityRankingListBinding).ivFirstAvatar, "#ffffff", 1f)
                    (activity.mBinding as ActivityRankingListBinding).tvFirstNick.setText("虚位以待")
                    (activity.mBinding as ActivityRankingListBinding).tvFirstNick.setAlpha(0.8f)
                    ImageUtils.loadRoundedImage(activity, "1", activity.getDrawable(R.drawable.default_avatar), (activity.mBinding as ActivityRankingListBinding).ivSecondAvatar, "#ffffff", 1f)
                    (activity.mBinding as ActivityRankingListBinding).tvSecondNick.setText("虚位以待")
                    (activity.mBinding as ActivityRankingListBinding).tvSecondNick.setAlpha(0.8f)
                    ImageUtils.loadRoundedImage(activity, "1", activity.getDrawable(R.drawable.default_avatar), (activity.mBinding as ActivityRankingListBinding).ivThirdAvatar, "#ffffff", 1f)
                    (activity.mBinding as ActivityRankingListBinding).tvThirdNick.setText("虚位以待")
                    (activity.mBinding as ActivityRankingListBinding).tvThirdNick.setAlpha(0.8f)
                    activity.rankList.clear()
                }
                // Runs after both branches, so the adapter is refreshed whether or not there were
                // rankings.
                activity.adapterLazy.value.notifyDataSetChanged()
                //load mine
                val me = result.me
                val rankingUserBean = me
                // The avatar falls back in order: the user's own ranking entry, then the cached
                // current user, then "1".
                val avatar = if (rankingUserBean == null) {
                    null
                } else {
                    rankingUserBean.avatar
                } ?: UserCache.getCurrentUserInfo()?.avatar ?: "1"

                ImageUtils.loadRoundedImage(activity, avatar, null, (activity.mBinding as ActivityRankingListBinding).ivMeAvatar, "#ffffff", 1f)
                (activity.mBinding as ActivityRankingListBinding).tvMeNick.text = (if (rankingUserBean == null) null else rankingUserBean.nick)
                    ?: UserCache.getCurrentUserInfo()?.nick ?: ""
                (activity.mBinding as ActivityRankingListBinding).ivMeGender
                    .setImageResource(if (rankingUserBean != null && rankingUserBean.gender == 1) R.drawable.ic_male else R.drawable.ic_female)
                (activity.mBinding as ActivityRankingListBinding).tvMeNo.hide()
                (activity.mBinding as ActivityRankingListBinding).tvMeToLastTitle.hide()
                (activity.mBinding as ActivityRankingListBinding).tvMeToLastCount.hide()
                (activity.mBinding as ActivityRankingListBinding).tvMeNoRank.show()
                (activity.mBinding as ActivityRankingListBinding).tvMeNoRank.text = if ((if (rankingUserBean == null) 0 else rankingUserBean.ranking) == 0) {
                    "暂未上榜"
                } else {
                    "No."+(if (rankingUserBean == null) null else rankingUserBean.ranking).toString()
                }
            }

            17 -> {
                val time = t as Long

                // Integer division drops the remainder, and the label shows one less than
                // `second`. For 5000, `second` is 5 and the label reads 4s. For 1500, `second` is
                // 1, so the label reads 0s and the dialog is then dismissed.
                val second = time / 1000
                val dialog = target as PkTeamResultTieDialog
                (dialog.mBinding as DialogPkResultTieBinding).tvClose.text = "关闭(${second - 1}s)"
                if (second == 1L || second == 0L) {
                    dialog.dismissAllowingStateLoss()
                }
            }

            20 -> {
                val it = t as Throwable

                val dialog = target as TagListView
                // After the error is handled, the share, copy and report buttons are hidden.
                // Nothing shows them again in this branch.
                handleThrowable(it)
                dialog.mBinding.shareButton.hide()
                dialog.mBinding.copyButton.hide()
                dialog.mBinding.reportButton.hide()
            }

            21 -> {
                val overlay = target as GiftOverlayView
                // Precondition: `giftInfos` must hold at least one entry, because element 0 is read
                // before the size check below.
                val gift = overlay.giftInfos[0]
                val url = gift.giftUrl
                val itemView =
                    LayoutInflater.from(overlay.context).inflate(R.layout.layout_luck_gift_item, null) as LinearLayout
                val view = itemView.findViewById<ImageView>(R.id.iv_gift)!!
                val imageUrl = url
                ImageUtils.loadCover(view.context, imageUrl, view)
                val textNum = itemView.findViewById<TextView>(R.id.tv_gift)!!
                textNum.text = "X${overlay.giftInfos[0].giftNum}"
                // Scale from 0.2 to 1 and the upward move from 30 to -60 run together for 1200 ms.
                // The fade from 1 to 0 starts only after them and lasts 1000 ms, so one item plays
                // for about 2200 ms.
                val xvalueAnim = ObjectAnimator.ofFloat(itemView, "scaleX", 0.2f, 1f)
                xvalueAnim.duration = 1200
                val yvalueAnim = ObjectAnimator.ofFloat(itemView, "scaleY", 0.2f, 1f)
                yvalueAnim.duration = 1200
                val alphaAnim = ObjectAnimator.ofFloat(itemView, "alpha", 1f, 0f)
                alphaAnim.duration = 1000
                val translationAnim = ObjectAnimator.ofFloat(itemView, "translationY", 30f, -60f)
                translationAnim.duration = 1200
                val animSet = AnimatorSet()
                animSet.play(xvalueAnim)
                    .with(yvalueAnim)
                    .with(translationAnim)
                    .before(alphaAnim)
                animSet.start()
                // The listener receives both the overlay and the inflated item.
                animSet.addListener(RemoveViewOnEndListener(overlay, itemView))
                // The item was inflated with a null parent, so its layout parameters come from how
                // the overlay adds it, not from the layout file's root.
                overlay.addView(itemView)
                // Removing the head entry means each call consumes one queued gift, and the next
                // call shows the following one.
                if (overlay.giftInfos.size > 0) {
                    overlay.giftInfos.removeAt(0)
                }
            }

            22 -> {
                val it = t as ServiceResult<UserInfo>

                val seat = target as MicSeatView
                // A null `data` still runs the rest of this branch: the avatar loads with an empty
                // string and the headwear is hidden.
                val userInfo = it.data
                // The nick is set only when this TextView exists. A null `userInfo` leaves it
                // empty.
                seat.tvNick?.let { d3 ->
                    d3.text = userInfo?.nick

                }
                LogUtil.d("tanzy", "called show user head " + userInfo?.avatar)
                ImageUtils.loadAvatar(seat.context, userInfo?.avatar ?: "", seat.ivAvatar)
                var magicHeadWear: HeadWearInfo? = null
                if (userInfo != null) {
                    magicHeadWear = userInfo.userHeadwear
                }
                // The headwear view is shown only when both the user and its `userHeadwear` are
                // non-null. The `?.` calls skip views that do not exist.
                if (magicHeadWear != null) {
                    LogUtil.d("showLeaveMode", "magicHeadWear == null")
                    seat.ivHeadWear?.visibility = View.VISIBLE
                } else {
                    seat.ivHeadWear?.visibility = View.GONE
                }
            }

            else -> {
                // A null message is ignored. Only box prize messages for the current uid are added
                // to this list and scrolled to. Every other message goes to `messageBatcher`.
                val it = t as ChatRoomMessage?

                val view = target as MessageView
                if (it == null) {
                    return
                }
                //盲盒中奖的公屏消息，本人中奖的直接加入列表
                if (it.msgType == MsgTypeEnum.custom && it.attachment != null && it.attachment is RoomBoxPrizeAttachment) {
                    if ((it.attachment as RoomBoxPrizeAttachment).uid == UserCache.getCurrentUid()) {
                        LogUtil.d("MessageView", ": onCurrentRoomReceiveNewMsg")
                        view.messages.add(it)
                        // The message is already added, so `itemCount - 1` is its position. With
                        // ten messages after the add, item 9 is reported as inserted.
                        view.adapter?.let { adapter -> adapter.notifyItemInserted(adapter.itemCount - 1) }
                        view.scrollToBottom()
                    } else {
                        view.messageBatcher.enqueue(it)
                    }
                } else {
                    view.messageBatcher.enqueue(it)
                }
            }
        }
    }

    /**
     * Checks run in this order. A roomId of "0" or empty gives ERROR_ROOM_DATA_ERROR. A room that
     * is not valid gives ERROR_ROOM_CLOSED. A kicked or blocked user gives ERROR_BEEN_KICK. Only a
     * room that passes every check is stored as the view model's `roomInfo` and passed on.
     */
    @Throws(Exception::class)
    override fun apply(t: Any): Any? {
        val model = target as VoiceRoomActivityVM
        val info = t as RoomInfo
        // "0" and the empty string are both treated as missing room data and are rejected before
        // any other check.
        if (info.roomId != "0" && info.roomId.length != 0) {
            if (!info.valid) {
                throw Exception("ERROR_ROOM_CLOSED")
            }
            val roomBlockResult: RoomBlockResult? = info.roomBlockResult
            // A null `roomBlockResult` counts as not blocked. Either being kicked or a blocked
            // result leads to the kick error.
            if (!info.isKickedRoom && !(roomBlockResult != null && roomBlockResult.isBlocked)) { // 封禁警告
                model.roomInfo = info
                return info
            }
            throw Exception("ERROR_BEEN_KICK")
        }
        throw Exception("ERROR_ROOM_DATA_ERROR")
    }

    /**
     * Ignores `kind` and forwards `result` through the reference held in field `a` of `target`.
     */
    override fun b(result: h5.a_2) {
        val t = target as w5.a_2
        val f: Reference<*>? = t.a
        // The result is forwarded only when the reference is set and its referent is still alive.
        if (f != null) {
            (f.get() as w5.e?)?.d(result)
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            5 -> {
                // Kind 5 expects a map from permission name to grant flag. onGranted runs once per
                // granted entry, so three granted entries call it three times, and denied entries
                // only log.
                val permissions = result as Map<String, Boolean>

                val activity = target as BaseVmActivity<*>
                for ((permission, isGranted) in permissions) {
                    LogUtil.d("TAG", "$permission is granted: $isGranted")
                    if (!isGranted) continue
                    activity.permissionCallback?.onGranted()
                }
            }

            else -> {
                val it = result as ActivityResult

                val fragment = target as l5.g_2
                // Acts only on RESULT_OK with a non-null `e_3`. A missing Intent, a missing
                // "selected_friends" extra or an empty list leads to no call.
                if (it.resultCode == Activity.RESULT_OK && fragment.e_3 != null) {
                    ALog.d("ChatBaseFragment", "forward P2P result")
                    val data: Intent? = it.data
                    if (data != null) {
                        val selectedIds = data.getStringArrayListExtra("selected_friends")
                        if (selectedIds.isNullOrEmpty().not()) {
                            // The selected ids are passed on with the P2P session type.
                            fragment.s(SessionTypeEnum.P2P, selectedIds!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores `kind`; `target` must always be a FriendListFragment here.
     */
    override fun onLoadMoreRequested() {
        val homeMessageFragment = target as FriendListFragment
        // The page advances before loading, so loadFriendList fetches the next page.
        homeMessageFragment.pageNum += 1
        homeMessageFragment.loadFriendList()
    }

    override fun onRefresh() {
        when (kind) {
            11 -> {
                val fragment = target as FriendListFragment
                // Kinds 11 and 10 reset their page counter to 1 before loading, so a refresh
                // starts from the first page. Any other kind delegates to refreshData.
                fragment.pageNum = 1
                fragment.loadFriendList()
            }

            10 -> {
                val fragment = target as AttentionFragment
                fragment.page = 1
                fragment.loadData()
            }

            else -> {
                val fragment = target as RoomRankFragment
                fragment.refreshData()
            }
        }
    }

    override fun reply(reply: Any?) {
        when (kind) {
            2 -> {
                // Kind 2 drops the incoming reply value and always answers `target` with null.
                val f = target as q3.i_2.d.a_2<Any?>
                f.reply(null)
            }

            else -> {
                // Any other kind hands both the `target` reply and the incoming value to the
                // static helper.
                val f = target as GeneratedAndroidWebView.WebViewClientFlutterApi.Reply<Void?>
                GeneratedAndroidWebView.WebViewClientFlutterApi.a(f, reply)
            }
        }
    }

    override fun accept(t1: Any?, t2: Any?) {
        // Receives an upload result: `t1` is the uploaded address and `t2` is the error. An error
        // takes priority and only shows a toast that includes the throwable's text.
        val activity = target as VoiceRoomSettingActivity
        val s = t1 as String?
        val e = t2 as Throwable?
        if (e != null) {
            ToastUtils2.showToastSafe("上传失败 $e")
        } else {
            // Only a non-empty string starting with "http", checked case-sensitively, is used. Any
            // other value is silently ignored.
            if (!TextUtils.isEmpty(s) && s!!.startsWith("http", false)) {
                ImageUtils.loadTransformedImage(activity, s, (activity.mBinding as ActivityVoiceRoomSettingBinding).ivRoomAvatar, 8)
                // viewModel 为 lateinit，未初始化时在此抛出异常
                activity.viewModel
                // A missing room info sends an empty uid with the new avatar address.
                val uid = activity.roomInfo?.uid ?: ""
                val observable = VoiceRoomModel.getApi().setAvatar(uid, s)
                observable.compose(androidx.appcompat.widget.ResultCheckTransformer.create()).compose(androidx.appcompat.view.IoMainTransformer.create())
                    .subscribe(BiConsumerSingleObserver(UpdateResultConsumer.INSTANCE))
            }
        }
    }

    /**
     * Ignores both arguments and returns `target` as the address list.
     */
    override fun getChatRoomLinkAddresses(id: String?, addr: String?): List<String> {
        return target as List<String>
    }

    override fun invoke(listener: Any) {
        // Forwards fields `l` and `e` of `target` to the listener's player-state callback.
        val target = target as r0_2
        (listener as w_2.c).onPlayerStateChanged(target.l, target.e)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            24 -> {
                // Each kind hands the message and reply to a static handler together with the
                // `target` API object. Kind 24 uses the path-provider handler, kind 25 the
                // cookie-manager handler, and any other kind the Java-object handler.
                io.flutter.plugins.pathprovider.a_2.c(target as Messages.PathProviderApi, message, reply)
            }

            25 -> {
                GeneratedAndroidWebView.CookieManagerHostApi.b(target as GeneratedAndroidWebView.CookieManagerHostApi, message, reply)
            }

            else -> {
                io.flutter.plugins.webviewflutter.e.b(target as GeneratedAndroidWebView.JavaObjectHostApi, message, reply)
            }
        }
    }

    override fun transform(t: Any?): Any? {
        return when (kind) {
            // Kind 3 delegates to a static helper with the ack info. Any other kind returns
            // whether `t` is in the `target` set: for the set {"a"}, the input "a" gives true. A
            // null `t` fails the cast to String with a NullPointerException.
            3 -> com.netease.nimlib.q.b_2.c(target as com.netease.nimlib.q.b_2, t as SessionAckInfo)

            else -> (target as Set<*>).contains(t as String)
        }
    }
}
