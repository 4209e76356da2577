/*
 * One class, a_2, implements thirteen callback interfaces so that a single instance can be handed
 * to list adapters, Rx pipelines, dialog callbacks, Flutter message channels, listener sets and
 * other library hooks. The constructor fixes both fields. kind picks a branch only in the methods
 * that switch on it: accept(o), onItemClick and onMessage. The other methods ignore kind and cast
 * target to one fixed type each. Every branch casts target, and usually its argument, without
 * checking, so the creator must pair each kind with a target of the matching type, or the call
 * fails with ClassCastException when it runs rather than at construction.
 */
package androidx.core.view.inputmethod

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.f
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.drameto.common.utils.CollectionUtils
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.show
import com.drameto.companion.NTestActivity
import com.drameto.companion.bill.DiamondWdItem
import com.drameto.companion.diamond.DiamondTipDialog
import com.drameto.companion.diamond.bean.WithdrwaListInfo
import com.drameto.companion.diamond.ui.WithdrawActivity
import com.drameto.companion.game.forevermark.GoldBoxGiftRecordFragment
import com.drameto.companion.gift.GiftModel
import com.drameto.companion.gift.bean.GiftListInfo
import com.drameto.companion.gift.dialog.GiftDialog
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.VoiceRoomActivityVM
import com.drameto.companion.room.bean.ActivityBoxInfo
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.dialog.MoreActivityDialog
import com.drameto.companion.room.dialog.PasswordInputDialog
import com.drameto.companion.room.dialog.RoomMoreDialog
import com.drameto.companion.room.dialog.RoomUserInfoDialog
import com.drameto.companion.room.setting.ErrorCallbackDispatcher
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.pk.PkInviteUserDialog
import com.drameto.companion.room.pk.PkResultDialog
import com.drameto.companion.room.setting.RoomBlackListActivity
import com.drameto.companion.room.setting.RoomMuteUserListActivity
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.wallet.bean.WalletInfo
import com.drameto.companion.wiget.prizecover.PrizeCover
import dialogs.DialogCallbacks
import databinding.ActivityRoomBlackListBinding
import databinding.ActivityRoomMuteUserListBinding
import databinding.DialogPicLoginBinding
import databinding.DialogPkResultBinding
import org.greenrobot.eventbus.EventBus
import events.RoomActivityEvent
import app.net2.AppHelper
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.pathprovider.Messages
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.processors.PublishProcessor
import com.google.android.exoplayer2.util.ListenerSet
import mic.MicViewManager
import app.room.mic.MicSeatView
import player.PlayerListener
import prize.PrizeCoverLoadListener
import app.bill.DiamondWithdrawFragment
import app.network.api.Callback
import app.rtc.RtcEngineManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import time.TimeConverter
import time.TimeSource
import app.cache.UserCache
import com.bumptech.glide.Glide

/**
 * Shared callback object: [kind] selects which handler runs and [target] is the receiver it works on.
 */
@Suppress("UNCHECKED_CAST")
class a_2(
    val target: Any?,
    val kind: Int,
) : InputConnectionCompat.OnCommitContentListener, ListenerSet.Event<Any?>, TimeSource.Mapper,
    BasicMessageChannel.MessageHandler<Any?>, com.netease.nimlib.push.b.a_2.a_3,
    com.netease.nimlib.net.a.d.b_2.a_2, com.netease.nimlib.v.e.a_2<Any?, Any?>, BiConsumer<Any?, Any?>,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, Consumer<Any?>,
    DialogCallbacks.Listener, Function<Any?, Any?> {

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        // The commit is handed as a payload to target, the receiving View; it is taken when the
        // view hands nothing of it back.
        var extras = opts
        // The read-URI permission is requested only on API 25 and above, and only when the flag is
        // set. If the request throws, false is returned before the view sees anything.
        if (Build.VERSION.SDK_INT >= 25 &&
            (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
        ) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                return false
            }
            // The copy keeps the put below out of the caller's Bundle. With null opts, a fresh
            // Bundle is used instead.
            extras = if (opts == null) Bundle() else Bundle(opts)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo.unwrap() as Parcelable?)
        }
        // The clip carries exactly one item, the content URI, under the content's own MIME
        // description.
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfo.linkUri)
            .setExtras(extras)
            .build()
        return ViewCompat.performReceiveContent(target as View, payload) == null
    }

    /**
     * This is the single-argument Consumer path. Kinds 11–15, 18 and 20–27 have branches of their
     * own. Any other kind falls to the final prize-cover branch.
     */
    override fun accept(o: Any?) {
        when (kind) {
            11 -> {
                // o is ignored. The model gets a fresh GiftListInfo first, so the model holds the
                // same instance that is then passed to f.O.
                val loader = target as GiftModel
                val giftListInfo = GiftListInfo()
                loader.giftListInfo = giftListInfo
                f.O(giftListInfo)
            }

            12 -> {
                (target as GiftDialog).updateWalletInfo(o as WalletInfo)
            }

            13 -> {
                // Here target is the message itself and o is ignored. The message is republished
                // onto the chat-room event processor as a RoomEvent with event 30, so subscribers
                // to that stream receive it.
                val message = target as ChatRoomMessage
                val processor: PublishProcessor<RoomEvent> = ChatRoomManager.getEventProcessor()
                val roomEvent = RoomEvent()
                roomEvent.event = 30
                roomEvent.chatRoomMessage = message
                processor.onNext(roomEvent)
            }

            14 -> {
                val viewModel = target as VoiceRoomActivityVM
                val message = o as ChatRoomMessage
                // The message is added through RoomManager only in this callback, that is, once o
                // has arrived; the log line then reports success.
                RoomManager.addMessage(message)
                LogUtil2.d(viewModel.tag, ":发送房间信息成功 ")
            }

            15 -> {
                val dialog = target as PasswordInputDialog
                val result = o as ServiceResult<*>
                // On success, the listener, if any, gets picLoginView before the tag is set and
                // the dialog closes. On failure the dialog stays open and only the failure message
                // is shown.
                if (result.isSuccess()) {
                    val callback = dialog.listener
                    if (callback != null) {
                        callback.onConfirm((dialog.mBinding as DialogPicLoginBinding).picLoginView)
                    }
                    (dialog.mBinding as DialogPicLoginBinding).picLoginView.tag = "flag"
                    dialog.dismiss()
                } else {
                    val failMsg: TextView = (dialog.mBinding as DialogPicLoginBinding).picLoginFailMsg
                    failMsg.show()
                }
            }

            18 -> {
                val dialog = target as RoomUserInfoDialog
                // A null nick is treated like an empty one, so both take the lookup branch below.
                var nick: String? = dialog.chatRoomMember!!.nick
                if (nick == null) {
                    nick = ""
                }
                // With no nick, the member's user info is fetched on the io scheduler instead. Its
                // value goes to f.A and errors are dropped silently. This branch sends no tip
                // itself.
                if (TextUtils.isEmpty(nick)) {
                    val account = dialog.chatRoomMember!!.account
                    val single = androidx.activity.result.a_2.requireNonNull(
                        UserCache.getUserInfo(account, true).subscribeOn(Schedulers.io()),
                        "source is null"
                    )
                    single.subscribe(
                        ConsumerSingleObserver(
                            androidx.constraintlayout.core.state.f.A,
                            ErrorCallbackDispatcher.IGNORE_ERROR_SILENTLY
                        )
                    )
                } else {
                    // roomInfo must be non-null here. The tip text joins a fixed prefix, the nick
                    // and a fixed suffix, and empty strings fill the last two arguments.
                    val roomInfo = RoomManager.roomInfo!!
                    ChatRoomManager.sendSimpleRoomTips(
                        roomInfo.roomId,
                        androidx.activity.d.concat("系统：", nick, "已被管理员关进小黑屋"),
                        "",
                        ""
                    ).subscribe()
                }
            }

            20 -> {
                val callback = target as Callback<String>?
                val result = o as ServiceResult<*>?
                if (result != null) {
                    if (result.isSuccess()) {
                        LogUtil2.print("exitRoom", "quitUserRoom 通知服务端退出房间成功:" + result)
                    } else {
                        LogUtil2.print("quitUserRoom", "quitUserRoom 通知服务端退出房间失败:" + result)
                    }
                    if (callback != null) {
                        callback.onSuccess("成功")
                    }
                }
            }

            21 -> {
                val dialog = target as PkInviteUserDialog
                val collection = o as List<*>?
                LogUtil2.d("kimlo", "after fectchMembers " + collection)
                // A null or empty list leaves onlineList and the adapter untouched. Otherwise the
                // list is sorted in place by natural order, so its elements must be Comparable,
                // and then replaces the contents of onlineList.
                if (collection != null && !collection.isEmpty()) {
                    (collection as MutableList<Comparable<Any>>).sort()
                    dialog.onlineList.clear()
                    (dialog.onlineList as MutableList<Any?>).addAll(collection)
                    val adapterSize: Int? = dialog.onlineAdapter?.items?.size
                    LogUtil2.d("kimlo", "adapter size == " + adapterSize)
                    dialog.onlineAdapter?.notifyDataSetChanged()
                }
            }

            22 -> {
                val dialog = target as PkResultDialog
                val longValue = o as Long
                // The division truncates. For example, o = 3500 gives seconds 3 and the label
                // shows 2s. At o = 1999, seconds is 1, so the label shows 0s and the dialog
                // dismisses.
                val seconds = longValue / 1000
                (dialog.mBinding as DialogPkResultBinding).tvClose.text = "关闭(" + (seconds - 1L) + "s)"
                // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
                // would raise if a tick arrives after the host has saved its state.
                if (seconds == 1L || seconds == 0L) {
                    dialog.dismissAllowingStateLoss()
                }
            }

            23 -> {
                (target as () -> Unit).invoke()
            }

            24 -> {
                val activity = target as RoomBlackListActivity
                val list = o as List<*>
                // A non-empty list replaces memberList and the label counts its entries; three
                // entries give 黑名单3人. An empty list shows the empty view and a zero count.
                if (!list.isEmpty()) {
                    activity.showEmptyView(false)
                    activity.memberList.clear()
                    (activity.memberList as MutableList<Any?>).addAll(list)
                    activity.getMemberAdapter().notifyDataSetChanged()
                    (activity.mBinding as ActivityRoomBlackListBinding).tvCount.text = "黑名单" + list.size + "人"
                } else {
                    activity.showEmptyView(true)
                    (activity.mBinding as ActivityRoomBlackListBinding).tvCount.text = "黑名单0人"
                }
            }

            25 -> {
                val activity = target as RoomMuteUserListActivity
                val list = o as List<*>
                // Same flow as kind 24, but for the muted-user list and its own count label.
                if (!list.isEmpty()) {
                    activity.showEmptyView(false)
                    activity.memberList.clear()
                    (activity.memberList as MutableList<Any?>).addAll(list)
                    activity.getMemberAdapter().notifyDataSetChanged()
                    (activity.mBinding as ActivityRoomMuteUserListBinding).tvCount.text = "房间禁言" + list.size + "人"
                } else {
                    activity.showEmptyView(true)
                    (activity.mBinding as ActivityRoomMuteUserListBinding).tvCount.text = "房间禁言0人"
                }
            }

            26 -> {
                val manager = target as MicViewManager
                val roomEvent = o as RoomEvent?
                if (roomEvent != null) {
                    val event = roomEvent.event
                    // Only event 2601 is handled. A null event or any other code does nothing.
                    if (event != 0 && event == 2601) {
                        val positions = roomEvent.micPositions!!
                        val size = positions.size
                        for (i in 0 until size) {
                            val micPositions = roomEvent.micPositions!!
                            // Each mic position is looked up in positionList, and that index is
                            // used in micList, so the two lists must stay aligned. A position that
                            // is not found, or whose index is past the end of micList, is skipped.
                            val indexOf = manager.positionList.indexOf(micPositions[i])
                            if (indexOf != -1 && indexOf < manager.micList.size) {
                                val itemView = manager.micList[indexOf] as MicSeatView
                                val firstView: ImageView? = itemView.ivWave
                                if (firstView != null) {
                                    firstView.show()
                                }
                                val secondView: ImageView? = itemView.ivWave2
                                if (secondView != null) {
                                    secondView.show()
                                }
                                // Both wave views are made visible before their pulse animations
                                // start. The second animation is started with the flag set to
                                // true.
                                val firstEffect: ImageView? = itemView.ivWave
                                if (firstEffect != null) {
                                    itemView.playPulseAnimation(firstEffect, false)
                                }
                                val secondEffect: ImageView? = itemView.ivWave2
                                if (secondEffect != null) {
                                    itemView.playPulseAnimation(secondEffect, true)
                                }
                            }
                        }
                    }
                }
            }

            27 -> {
                val itemView = target as MicSeatView
                val result = o as ServiceResult<*>
                val data = result.data as UserInfo?
                val callback = itemView.userInfoCallback
                // With no callback nothing happens. Null data still fires the callback, with an
                // empty uid and an empty nick.
                if (callback != null) {
                    val uid: String = data?.uid ?: ""
                    var nick = ""
                    if (data != null) {
                        val userNick = data.nick
                        if (userNick != null) {
                            nick = userNick
                        }
                    }
                    callback.onUserInfo(uid, nick)
                }
            }

            else -> {
                // Each call takes the head of prizes. With an empty list no URL is read and
                // nothing is loaded.
                val cover = target as PrizeCover
                val prizeImgUrl = if (cover.prizes.size > 0) cover.prizes[0].prizeImgUrl else null
                if (cover.prizes.size > 0) {
                    cover.prizes.removeAt(0)
                }
                // A null or empty URL skips loading, even though the head entry was already
                // removed above.
                if (!TextUtils.isEmpty(prizeImgUrl)) {
                    // Both override dimensions use particleSize, so the bitmap loads square.
                    // ic_error serves as both placeholder and error image, and
                    // PrizeCoverLoadListener receives the result.
                    val imageSize = cover.particleSize
                    val builder = Glide.with(cover.context).asBitmap()
                        .override(imageSize, imageSize)
                        .load(prizeImgUrl)
                        .error(R.drawable.ic_error)
                        .placeholder(R.drawable.ic_error)
                    builder.into(PrizeCoverLoadListener(cover))
                }
            }
        }
    }

    /**
     * This passes the SparseArray through unchanged. Its only effect is joining the room's voice
     * channel again as the current uid.
     */
    override fun apply(o: Any): Any? {
        val roomInfo = target as RoomInfo
        val array = o as SparseArray<*>
        val uid = UserCache.getCurrentUid()
        // enterChannel runs as a side effect of the mapping step, once for every array that passes
        // through.
        RtcEngineManager.enterChannel(roomInfo.roomId, uid)
        return array
    }

    override fun onCallback() {
        val dialog = target as RoomMoreDialog
        val listener = dialog.listener
        // Without a listener, the item does nothing.
        if (listener != null) {
            listener.onClearPublicScreen()
        }
    }

    override fun onItemClick(p0: BaseQuickAdapter<*, *>, p1: View, p2: Int) {
        val position = p2
        when (kind) {
            // The adapter and an item at position must both be present, because the !! below
            // requires it. The item's status text is shown in a tip dialog with a close button.
            8 -> {
                val fragment = target as DiamondWithdrawFragment
                val context = fragment.requireContext()
                val tipDialog = DiamondTipDialog(context)
                val adapter = fragment.adapter
                val item1: DiamondWdItem? = if (adapter == null) {
                    null
                } else {
                    adapter.getItem(position) as DiamondWdItem?
                }
                val statusStr = item1!!.statusStr
                DiamondTipDialog.show(tipDialog, statusStr, null, null, "关闭", true, true, null, 166)
                var item: DiamondWdItem? = null
                val adapter1 = fragment.adapter
                if (adapter1 != null) {
                    item = adapter1.getItem(position) as DiamondWdItem?
                }
                item!!.isFail()
            }

            9 -> {
                val activity = target as WithdrawActivity
                val data: List<WithdrwaListInfo> = activity.jewelAdapter.data
                // With empty data nothing changes, and selectedItem keeps its old value.
                if (!CollectionUtils.isEmpty(data)) {
                    val size = data.size
                    // Exactly one entry ends selected, the one at position. Tapping position 2 of
                    // 4 leaves only data[2] selected, and that entry also becomes selectedItem.
                    for (i in 0 until size) {
                        data[i].isSelected = position == i
                    }
                    activity.jewelAdapter.notifyDataSetChanged()
                    activity.selectedItem = data[position]
                }
            }

            else -> {
                // Any kind other than 8 or 9 treats target as MoreActivityDialog.
                val dialog = target as MoreActivityDialog
                val info = dialog.data[position] as ActivityBoxInfo
                // Type 1 opens the Flutter page random_play with the room uid. Types 2 through 5
                // each post a RoomActivityEvent carrying their own type: 3 through the inner
                // branch, and 2, 4 and 5 through the final else. Every other type posts nothing.
                if (info.type == 1) {
                    val roomUid = RoomManager.roomUid
                    AppHelper.openFlutterPageDefault(null, "random_play", mapOf(Pair("roomUid", roomUid)), 1)
                } else if (info.type != 2 && info.type != 4 && info.type != 5) {
                    if (info.type == 3) {
                        EventBus.getDefault().post(RoomActivityEvent(3))
                    }
                } else {
                    val eventCenter = EventBus.getDefault()
                    val type = info.type
                    eventCenter.post(RoomActivityEvent(type))
                }
                // The dialog closes after every tap, whatever the type. An exception from dismiss
                // is printed and swallowed.
                try {
                    dialog.dismiss()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun onLoadMoreRequested() {
        val fragment = target as GoldBoxGiftRecordFragment
        // Each load-more request raises page by one before loadRecords runs, so repeated requests
        // keep advancing it.
        fragment.page++
        fragment.loadRecords()
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Kind 3 handles the message here. Any other kind forwards the message and reply to the
        // path-provider helper, with target as the PathProviderApi.
        when (kind) {
            3 -> {
                // Reads the single argument, hands it to the host and replies with either a result or a wrapped error.
                val api = target as q3.i_2.f
                val map = HashMap<String, Any?>()
                try {
                    // message must be a list whose first element is the argument. A null message,
                    // a non-list or an empty list throws a RuntimeException, which is caught and
                    // reported as an error too.
                    val arguments = (message as ArrayList<*>)[0] as q3.i_2.a_2?
                    if (arguments == null) {
                        throw NullPointerException("paramArg unexpectedly null.")
                    }
                    (api as q3.g_2).l(arguments)
                    // On success the map gets exactly one key, result, with a null value.
                    map["result"] = null
                } catch (e: Error) {
                    map["error"] = q3.i_2.a(e)
                } catch (e: RuntimeException) {
                    map["error"] = q3.i_2.a(e)
                }
                reply.reply(map)
            }

            else -> io.flutter.plugins.pathprovider.a_2.e(target as Messages.PathProviderApi, message, reply)
        }
    }

    /**
     * The value is converted through TimeConverter alone. kind is not consulted.
     */
    override fun map(value: Long): Long = (target as TimeConverter).convert(value)

    override fun accept(o: Any?, o1: Any?) {
        // The BiConsumer form ignores its second argument and hands only the result, cast to
        // ServiceResult, to onTestResult.
        NTestActivity.onTestResult(target as NTestActivity, o as ServiceResult<*>?)
    }

    /**
     * target is unused here. The listener set calls this once for each listener it holds, and each
     * one is notified through onPlayerEvent.
     */
    override fun invoke(o: Any) {
        (o as PlayerListener).onPlayerEvent()
    }

    override fun onNetworkEvent(event: com.netease.nimlib.push.b.b_2.a_2?) {
        // The event is forwarded, with target as the first argument, to a static function on
        // target's own type.
        com.netease.nimlib.chatroom.d_2.c(target as com.netease.nimlib.chatroom.d_2, event)
    }

    override fun onResponse(response: String?, code: Int, error: Throwable?) {
        // The response, code and error are passed unchanged, together with target, to a static
        // function on target's type.
        com.netease.nimlib.d.g.a_2.c(target as com.netease.nimlib.d.g.a_2, response, code, error)
    }

    override fun transform(o: Any?): Any? {
        // o must be an android.util.Pair. It is passed with target to a static function on
        // target's type, and that function's value is returned.
        return com.netease.nimlib.session.a.c.l(
            target as com.netease.nimlib.session.a.c,
            o as android.util.Pair<*, *>
        )
    }
}
