/*
 * Implements twelve callback interfaces in one class, so one object built from a target and an
 * integer kind can be handed to player listener sets, Flutter message channels, RxJava
 * subscribers, list adapters, dialogs and activity-result launchers. Most overrides cast target to
 * the type their handler expects and then run one body. Methods that serve several call sites
 * switch on kind, and the rest ignore it. Target and kind must be paired correctly by the caller,
 * because a mismatch shows up only as a ClassCastException when the callback fires. Any kind that
 * is not listed falls into a method's else branch, so every value still runs some body.
 */
package app.callback

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.w_2
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption
import com.netease.yunxin.kit.alog.ALog
import com.drameto.common.net.ResponseThrowable
import com.drameto.common.utils.CollectionUtils
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.hide
import com.drameto.common.utils.show
import com.drameto.companion.NTestActivity
import com.drameto.companion.diamond.bean.WithdrawInfo
import com.drameto.companion.diamond.ui.WithdrawActivity
import com.drameto.companion.gift.GiftModel
import com.drameto.companion.gift.dialog.GiftDialog
import com.drameto.companion.gift.dialog.MicMemberInfo
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.pay.bean.ChargeListBean
import com.drameto.companion.room.VoiceRoomActivity
import com.drameto.companion.room.dialog.RoomDialogDispatcher
import com.drameto.companion.room.dialog.RoomMoreDialog
import com.drameto.companion.room.giftValue.GiftValueRepository
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.setting.RoomBlackListActivity
import com.drameto.companion.room.setting.RoomManagerListActivity
import com.drameto.companion.room.setting.RoomMuteUserListActivity
import com.drameto.companion.room.setting.RoomSettingCallbackDispatcher
import com.drameto.companion.room.setting.VoiceRoomSettingActivity
import com.drameto.companion.room.wiget.gift.GiftOverlayView
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.wallet.page.ChargeActivity
import com.drameto.companion.wiget.prizecover.PrizeCover
import app.bus.RxBus
import app.cache.UserCache
import app.callback2.PlaybackEventListener
import app.chat.room.MessageView
import dialogs.DialogCallbacks
import app.dispatch.PlaybackSnapshot
import com.google.android.exoplayer2.util.ListenerSet
import app.loader.ResultLoader
import app.loader.ResultPresenter
import app.loader.ResultView
import app.chat.ChatMessageItem
import app.network.api.Callback
import app.observer.ChatFileMessageHolder
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.pathprovider.Messages
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView
import java.io.File
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.databinding.ClickableItemBinding
import app.net2.AppHelper
import com.drameto.companion.gift.bean.GiftInfo

// One callback object shared by many call sites; [kind] selects the handler body that runs.
class CallbackRouter(@JvmField val target: Any?, @JvmField val kind: Int) :
    ErrorCallback, ListenerSet.Event<Any?>, BasicMessageChannel.Reply<Any?>,
    BasicMessageChannel.MessageHandler<Any?>, com.netease.nimlib.v.e.a_2<Any?, Any?>,
    BiConsumer<Any?, Any?>, Consumer<Any?>,
    BaseQuickAdapter.OnItemClickListener, ActivityResultCallback<Any?>,
    ResultLoader.Listener, DialogCallbacks.Listener, Function<Any?, Any?> {

    /**
     * Runs once for each registered listener. Kinds 1 and 2 read a value from target and pass it
     * to the listener's matching player callback. Every other kind treats the listener as a
     * PlaybackEventListener and only signals it.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            1 -> (p1 as w_2.c).onPlayerErrorChanged((target as PlaybackSnapshot).playbackError)
            2 -> (p1 as w_2.c).onAvailableCommandsChanged((target as k_2).K)
            else -> (p1 as PlaybackEventListener).onEvent()
        }
    }

    /**
     * Returns the incoming string unchanged, so this can sit in an Rx map step only for its side
     * effects on the room that RoomManager currently holds. When there is no room, nothing else
     * happens.
     */
    override fun apply(t: Any): Any {
        val roomInfoStr = t as String
        val roomInfo = RoomManager.roomInfo
        if (roomInfo != null) {
            // Fetches the room owner's user info again, passing false, and sends the outcome to a
            // CallbackDispatcher2 of kind 24.
            UserCache.instance.fetchUserInfo(roomInfo.uid, false)
                .subscribe(CallbackDispatcher2(roomInfo, 24) as BiConsumer<Any?, Throwable?>)

            // Refresh the current user's gift value when the room shows it
            if (roomInfo.showGiftValue) {
                val currentUid: String? = UserCache.getCurrentUid()
                // Success and error go to shared handler instances, so this subscription creates
                // no objects of its own for results.
                GiftValueRepository.instance.upMic(currentUid, -1)
                    .subscribe(RoomDialogDispatcher.SERVICE_RESULT, RoomSettingCallbackDispatcher.IGNORE_ERROR)
            }
        }
        return roomInfoStr
    }

    /**
     * Flutter message handler. Kind 5 decodes the call here. Every other kind hands target,
     * message and reply to the path provider helper.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            5 -> {
                val handler = target as q3.i_2.f
                val map = HashMap<String, Any?>()
                try {
                    // The message must be a list whose first element is the argument object. A
                    // null element is turned into an exception so that it is reported through the
                    // same error entry as any other failure.
                    val args = (message as ArrayList<*>)[0] as q3.i_2.a_2?
                    if (args == null) {
                        throw NullPointerException("paramArg unexpectedly null.")
                    }
                    (handler as q3.g_2).l(args)
                    // On success the reply map holds a result key whose value is null.
                    map["result"] = null
                } catch (e: Error) {
                    // Both Error and RuntimeException are encoded by q3.i_2.a into the error
                    // entry, so the caller still gets a reply. Other exception types are not
                    // caught here.
                    map["error"] = q3.i_2.a(e)
                } catch (e: RuntimeException) {
                    map["error"] = q3.i_2.a(e)
                }
                // Exactly one reply is sent, holding either the result key or the error key.
                reply.reply(map)
            }
            else -> io.flutter.plugins.pathprovider.a_2.f(
                    target as Messages.PathProviderApi, message, reply
            )
        }
    }

    override fun reply(reply: Any?) {
        when (kind) {
            // Kind 4 ignores the incoming value and completes target with null. Other kinds pass
            // target and the value to the download-listener helper.
            4 -> (target as q3.i_2.d.a_2<Void?>).reply(null)
            else -> GeneratedAndroidWebView.DownloadListenerFlutterApi.a(
                    target as GeneratedAndroidWebView.DownloadListenerFlutterApi.Reply<Void>, reply
            )
        }
    }

    /**
     * Forwards code and message to the MethodChannel.Result with no details object. Kind is not
     * checked.
     */
    override fun sendError(code: String?, message: String?) {
        (target as MethodChannel.Result).error(code, message, null)
    }

    override fun transform(t: Any?): Any? {
        when (kind) {
            // Kind 6 passes target and the delete option to one library helper. Other kinds treat
            // target as a Pair and pass it, with the message, to another helper.
            6 -> return com.netease.nimlib.d.c.i.c.e(
                target as com.netease.nimlib.d.c.i.c, t as MsgDeleteSelfOption
            )
            else -> return com.netease.nimlib.session.l_2.h(
                target as Pair<*, *>,
                t as IMMessage
            )
        }
    }

    /**
     * Single-value consumer. Depending on kind, p is a service result, an error, a bus event
     * string, or unused.
     */
    override fun accept(p: Any?) {
        when (kind) {
            11 -> {
                val model = target as GiftModel
                // Replaces the model's whole gift list with the response data, which may be null.
                model.allGifts = (p as ServiceResult<*>).data as MutableList<GiftInfo?>?
            }
            17 -> {
                val target1 = target as Callback<String>?
                val error = p as Throwable
                target1?.onSuccess("\u6210\u529f")
                LogUtil2.logInfo(
                    "quitUserRoom",
                    "quitUserRoom \u901a\u77e5\u670d\u52a1\u7aef\u9000\u51fa\u623f\u95f4\u5931\u8d25:" + error.message
                )
            }
            // Ignores p and only switches on the empty state.
            18 -> (target as RoomBlackListActivity).updateEmptyView(true)
            19 -> {
                val sr = p as ServiceResult<*>
                val target1 = target as RoomManagerListActivity
                if (sr.isSuccess) {
                    // A null data list counts as empty. On page 1 that shows the empty view and
                    // does not clear the current admins.
                    val blacks = sr.data as Collection<Nothing>? ?: ArrayList()
                    // Both the refresh and the load-more indicators are finished, because this
                    // handler serves pull-to-refresh and paging alike.
                    target1.getBinding().refreshLayout.finishRefresh()
                    target1.getBinding().refreshLayout.finishLoadMore()
                    if (!blacks.isEmpty()) {
                        // Page 1 replaces the admin list and later pages append to it. For
                        // example, 20 admins already shown plus a page of 5 gives 25.
                        if (target1.page == 1) {
                            target1.admins.clear()
                        }
                        target1.admins.addAll(blacks)
                        target1.adapter.notifyDataSetChanged()
                    } else {
                        if (target1.page == 1) {
                            // An empty page after the first leaves the list as it is.
                            target1.updateEmptyView()
                        }
                    }
                } else {
                    target1.refresh()
                }
            }
            20 -> {
                (target as RoomMuteUserListActivity).updateEmptyView(true)
            }
            21 -> {
                (target as VoiceRoomSettingActivity).getDialogManager()
                    .dismissDialog("")
                // The dialog is dismissed before the toast. p is the toast text and may be null.
                ToastUtils2.showToastSafe(p as String?)
            }
            23 -> {
                val target1 = target as GiftOverlayView
                // Only the gift_show event is handled. Any other string is ignored.
                if ("gift_show" == p as String?) {
                    // The small gift view is hidden while gifts are queued or an effect is
                    // animating. It is shown only when both are idle.
                    if (!CollectionUtils.isEmpty(target1.pendingGifts)) {
                        RxBus.Holder.INSTANCE.post("gift_small_hide")
                    } else if (!target1.giftEffectView.animating) {
                        RxBus.Holder.INSTANCE.post("gift_small_show")
                    } else {
                        RxBus.Holder.INSTANCE.post("gift_small_hide")
                    }
                }
            }
            // Marks the message view as at the bottom whatever p is.
            25 -> {
                (target as MessageView).atBottom = true
            }
            else -> {
                (target as PrizeCover).startTicker()
            }
        }
    }

    /**
     * Two-argument Rx consumer: p is the value and p1 is the error, which may be null.
     */
    override fun accept(p: Any?, p1: Any?) {
        when (kind) {
            8 -> {
                val activity = target as NTestActivity
                val result = p as ServiceResult<*>
                // Only a ResponseThrowable produces a toast. Other failures are silent.
                val error = p1 as Throwable?
                if (result.isSuccess) {
                    val roomUid = UserCache.getCurrentUid()
                    LogUtil2.logDebug("devtag", "called jump room roomUid == $roomUid")
                    // Opens the voice room for the current user's own uid, which is passed under
                    // the ROOM_UID extra.
                    val intent = Intent(activity, VoiceRoomActivity::class.java)
                    intent.addFlags(268435456)
                    intent.putExtra("ROOM_UID", roomUid)
                    intent.addFlags(268435456)
                    activity.startActivity(intent)
                } else if (error is ResponseThrowable) {
                    ToastUtils2.showToastSafe(error.toastTips())
                }
            }
            9 -> {
                val activity = target as WithdrawActivity
                val info = p as WithdrawInfo?
                val error = p1 as Throwable?
                if (error == null && info != null) {
                    val binding = activity.getBinding() as ClickableItemBinding
                    activity.withdrawInfo = info
                    // The literal text "null" counts as a missing account. An account field
                    // holding "null" therefore shows the no-account panel.
                    if (!TextUtils.isEmpty(info.zxcAccount) && info.zxcAccount != "null") {
                        binding.clNoAccount.hide()
                        binding.clHaveAccount.show()
                        binding.hintView.text = info.zxcAccountName
                        binding.titleView.text = info.zxcAccount
                    } else {
                        binding.clNoAccount.show()
                        binding.clHaveAccount.hide()
                    }
                    val current = activity.withdrawInfo!!
                    // Withdraw is enabled only when the phone is bound and a selected item costs
                    // no more than the balance. A balance of 500 enables an item of 300 and
                    // disables one of 800. With no selection or an unbound phone, the button keeps
                    // its current state.
                    if (!current.notBoundPhone) {
                        val selected = activity.selectedItem
                        if (selected != null) {
                            if (current.diamondNum >= selected.diamondNum) {
                                activity.getBinding().withdraw.isEnabled = true
                            } else {
                                activity.getBinding().withdraw.isEnabled = false
                            }
                        }
                    }
                    // The balance text goes through AppHelper.formatDecimal.
                    binding.nameView.text = AppHelper.formatDecimal(info.diamondNum)
                } else {
                    ToastUtils2.showToastSafe(error!!.message)
                }
            }
            10 -> {
                val result = p as ServiceResult<*>?
                val error = p1 as Throwable?
                if (result != null && result.isSuccess) {
                    // Both branches only show a toast. A null result or a failed flag takes the
                    // second branch, which prints the throwable's string form.
                    ToastUtils2.showToastSafe("\u83b7\u53d6\u4e2a\u4eba\u4fe1\u606f\u6210\u529f")
                } else {
                    ToastUtils2.showToastSafe("t2=" + error)
                }
            }
            24 -> {
                // Puts a freshly loaded AnimationDrawable into the ImageView. The error is only
                // logged, and a null drawable leaves the view untouched.
                val imageView = target as ImageView
                val drawable = p as AnimationDrawable?
                val error = p1 as Throwable?
                LogUtil2.logDebug("TAG", ": animationDrawable throwable=" + error)
                if (drawable != null) {
                    val current = imageView.drawable
                    // An AnimationDrawable already on the view is stopped before the new one
                    // replaces it.
                    if (current != null && current is AnimationDrawable) {
                        current.stop()
                        imageView.clearAnimation()
                    }
                    imageView.setImageDrawable(drawable)
                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    // Set as one-shot before starting, so the animation plays once and then stops
                    // on its last frame.
                    drawable.isOneShot = true
                    drawable.start()
                }
            }
            else -> {
                // Remaining kinds fill the charge page from a ChargeListBean. A missing or failed
                // result changes nothing.
                val activity = target as ChargeActivity
                val result = p as ServiceResult<*>?
                if (result != null && result.isSuccess) {
                    val data = result.data as ChargeListBean?
                    if (data != null) {
                        val skipUrl = data.skipUrl
                        if (skipUrl != null) {
                            TextUtils.isEmpty(skipUrl)
                        }
                        val chargeProdVos = data.chargeProdVos
                        if (chargeProdVos != null && chargeProdVos.size > 0) {
                            val size = chargeProdVos.size
                            // Only index 0 is marked selected, stored as selectedCharge and shown
                            // on the action button with its money. With three products the first
                            // becomes the default, and the others keep whatever selection flag
                            // they arrived with.
                            for (index in 0 until size) {
                                val bean = chargeProdVos[index]
                                if (index == 0) {
                                    bean.isSelected = true
                                    activity.selectedCharge = bean
                                    activity.getBinding().actionButton.text =
                                        "\u652f\u4ed8" + activity.selectedCharge?.money
                                }
                            }
                            // The adapter must already exist, because it is dereferenced with !!.
                            activity.adapter!!.setNewData(chargeProdVos)
                            // The list is revealed only when at least one product was loaded.
                            activity.getBinding().listView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Toggles the tapped mic member, then recomputes the all-selected flag and the gift quantity
     * for the dialog.
     */
    override fun onItemClick(p0: BaseQuickAdapter<*, *>?, p1: View?, position: Int) {
        var select: Boolean
        val dlg = target as GiftDialog
        // In all-select mode, a toggle that leaves no member selected also turns the dialog's
        // all-selected state off.
        if (dlg.allMicSelected) {
            val item = dlg.memberAdapter?.getItem(position) as MicMemberInfo?
            if (item != null) {
                item.setSelect(!item.isSelect)
                val micMembers: List<MicMemberInfo> = dlg.micMembers!!
                val max = micMembers.size > 0 && micMembers.any { it.isSelect }
                if (!max) {
                    dlg.allMicSelected = false
                    dlg.setAllSelected(false)
                }
                dlg.memberAdapter?.notifyDataSetChanged()
            }
        } else {
            val item = dlg.memberAdapter?.getItem(position) as MicMemberInfo?
            if (item != null) {
                item.setSelect(!item.isSelect)
                dlg.memberAdapter?.notifyDataSetChanged()
            }
        }
        // The flag is recomputed from scratch. It is true only when every member is selected, and
        // it is also true when the member list is null or empty. For example, 3 of 4 selected
        // gives false.
        if (dlg.micMembers != null && !dlg.micMembers!!.isEmpty()) {
            select = true
            val it = dlg.micMembers!!.iterator()
            while (it.hasNext()) {
                val item = it.next()
                if (!item.isSelect) {
                    select = false
                }
            }
        } else {
            select = true
        }
        dlg.allMicSelected = select
        dlg.updateAllMicText()
        // The quantity passed on is the dialog's count of selected members.
        dlg.pagerAdapter.setQuantity(dlg.countSelectedMembers())
    }

    override fun onResult(p: ChatMessageItem) {
        // When the presenter holds an item, the loaded message goes to the ResultView obtained
        // from it. The second argument tells whether the message text is non-empty.
        val item = (target as ResultPresenter).item
        if (item != null) {
            val m = item.get() as ResultView
            m.showResult(p, !TextUtils.isEmpty(p.text()))
        }
    }

    /**
     * Calls the dialog's listener only if one is set. Kind is not used.
     */
    override fun onCallback() {
        (target as RoomMoreDialog)
            .listener?.onEffectToggle()
    }

    override fun onActivityResult(p: Any?) {
        val target1 = target as ChatFileMessageHolder
        // p is the capture result flag. The photo is sent only when the flag is true and a file
        // path was recorded.
        if (p as Boolean) {
            if (!TextUtils.isEmpty(target1.cameraFilePath)) {
                val contentUri = Uri.fromFile(File(target1.cameraFilePath))
                ALog.d(
                    "ChatBaseFragment",
                    "take picture contentUri -->> $contentUri"
                )
                target1.chatView.sendImage(contentUri)
                // The path is cleared after sending, so a later result without a new capture does
                // not send the same file again.
                target1.cameraFilePath = ""
            }
        }
    }
}
