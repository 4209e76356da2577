/*
 * Routes many unrelated callback interfaces through one object: each instance holds a target and
 * an integer kind, and each interface method casts target to the type that method expects and acts
 * on it. The methods shared by several uses (subscribe, onMessage, reply and accept) branch on
 * kind to choose both the cast and the action, while the others ignore kind and expect one target
 * type. A target that does not match the chosen kind fails at runtime with a ClassCastException,
 * so whoever builds an instance must pair kind and target correctly.
 */
package app.callback

import android.Manifest
import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.activity.result.ActivityResultCallback
import app.chat.ChatMessageItem
import app.chat.room.MessageView
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import app.data.ImageUtils
import app.mention.AitSelectorDialog
import app.network.api.Callback
import app.observer.ChatFileMessageHolder
import app.observer.MentionAdapter
import app.observer.MessageObserver
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.result.MapResultListener
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.k_2
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import dialogs.DialogCallbacks
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam
import com.netease.yunxin.kit.common.ui.utils.ToastX
import com.drameto.common.net.ResponseThrowable
import com.drameto.common.utils.hide
import com.drameto.common.utils.show
import com.drameto.companion.utils.DocumentUtils
import com.drameto.companion.game.turntable.TurnTableRecordDialogFragment
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.msgpage.contacts.FriendListFragment
import com.drameto.companion.room.bean.RoomQueueInfo
import com.drameto.companion.room.dialog.RoomMoreDialog
import com.drameto.companion.room.dialog.RoomUserInfoDialog
import com.drameto.companion.room.giftValue.bean.IndexGiftValue
import com.drameto.companion.room.giftValue.bean.RoomGiftValue
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.pk.PkInviteUserDialog
import com.drameto.companion.room.rank.MemberListViewModel
import com.drameto.companion.room.setting.RoomManagerListActivity
import com.drameto.companion.room.wiget.RoomBannerView
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.utils.EllipsisTextListener
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.utils.ToastUtils2
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.imagepicker.Messages
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView
import io.flutter.plugins.webviewflutter.p_2
import io.flutter.plugins.webviewflutter.q_2
import java.util.HashMap
import org.json.JSONObject

/**
 * target is the object each callback acts on, and kind picks the branch in the shared methods;
 * both are fixed at construction and exposed as JVM fields. Kinds handled here: 7 and the default
 * in subscribe; 5, 23, 24, 26 and the default in onMessage; 4, 25 and the default in reply; 3, 6,
 * 14, 15, 17, 20 and the default in accept.
 */
class CallbackHub(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : MapResultListener, ListenerSet.IterationFinishedEvent<Any>, ListenerSet.Event<Any>,
    com.google.android.exoplayer2.util.Consumer<Any>, BasicMessageChannel.Reply<Any?>, BasicMessageChannel.MessageHandler<Any?>,
    Consumer<Any>, SingleOnSubscribe<Any>, Function<Any, Any>, BaseQuickAdapter.OnItemClickListener,
    ActivityResultCallback<Any?>, app.mention.MentionAdapter.MentionItemListener, MessageObserver.Listener, DialogCallbacks.Listener,
    BiFunction<Any, Any, Any>, OnRefreshListener, UpCompletionHandler {
    /**
     * Passes the picked entry to the dialog's own item listener when it has one, then dismisses
     * the dialog in either case, so a pick closes it even when no listener is set.
     */
    override fun onItemPick(team: UserInfoWithTeam) {
        val dialog: AitSelectorDialog = target as AitSelectorDialog
        val listener: app.mention.MentionAdapter.MentionItemListener? = dialog.itemListener
        if (listener != null) {
            listener.onItemPick(team)
        }
        dialog.dismiss()
    }
    // Single
    override fun subscribe(emitter: SingleEmitter<Any>) {
        // Kind 7 wraps an already fetched ServiceResult held in target. Any other kind treats
        // target as a room id and runs the history query as a synchronous request inside
        // subscribe, so the subscribing thread waits for the answer.
        when (kind) {
            7 -> {
                val receive = target
                // Only a ServiceResult target emits anything; any other value leaves the emitter
                // untouched.
                if(receive is ServiceResult<*>){
                    if(receive.isSuccess){
                        emitter.onSuccess(receive)
                    }else{
                        // A failed result becomes a ResponseThrowable that carries the server code
                        // and message, so subscribers can read the code in onError.
                        emitter.onError(ResponseThrowable(receive.code, receive.message, null))
                    }
                }
            }
            else -> {
                val roomId = target as String
                // Using the current time as the anchor together with QUERY_OLD asks for the newest
                // messages going back from now, capped at 50 and limited to text messages.
                val localMs = System.currentTimeMillis()
                val limit = 50
                val direction = QueryDirectionEnum.QUERY_OLD
                val types = arrayOf(MsgTypeEnum.text)
                val future = NIMClient.getService(ChatRoomService::class.java).pullMessageHistoryExType(
                    roomId, localMs, limit, direction, types
                )
                val result = NIMClient.syncRequest(future)
                // Errors are checked in two layers. An exception from the request is passed on as
                // it is, and a result code other than 200 becomes a plain Exception with the code
                // in its message. Only code 200 emits the data.
                if (result.exception != null) {
                    emitter.onError(result.exception)
                } else {
                    if (result.code != 200) {
                        val error = Exception("错误码: " + result.code)
                        emitter.onError(error)
                    } else {
                        emitter.onSuccess(result.data)
                    }

                }
            }
        }
    }
    // Function
    override fun apply(t: Any): Any {

        // target holds the accounts to look up, and t is the member list from the previous step.
        // With accounts present, the result is a new Single from queryChatRoomMembers; otherwise t
        // is wrapped again with Single.just. Either branch returns a Single for the next stage.
        @Suppress("UNCHECKED_CAST")
        val accounts = target as List<String>
        val chatRoomMembers = t as List<*>
        return if (accounts.isNotEmpty()) ChatRoomManager.queryChatRoomMembers(accounts) else Single.just(chatRoomMembers)
    }
    //UpCompletionHandler
    override fun complete(key: String?, info: ResponseInfo, response: JSONObject?) {
        // target is the emitter of an upload Single, and this callback settles it once: with an
        // image URL on success, or with an error otherwise.
        @Suppress("UNCHECKED_CAST")
        val emitter = target as SingleEmitter<String>
        if (info.isOK) {
            try {
                // 上传成功
                val k = response!!.getString("key")
                LogUtil2.d("dtrent", "response key == $k")
                // The URL is built from the returned storage key between a fixed host and a query
                // suffix. A null response or a missing key throws inside the try and is turned
                // into onError.
                val imgUrl = "https://img.cdn.example/" + k + "?imageslim"
                emitter.onSuccess(imgUrl)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        } else {
            // 上传失败
            emitter.onError(Throwable(info.error))
        }
    }
    //ActivityResultCallback
    override fun onActivityResult(input: Any?) {
        // input maps each requested permission name to whether it was granted, and target is the
        // holder that asked. A null map does nothing.
        @Suppress("UNCHECKED_CAST")
        val datas = input as Map<String, Boolean>?
        val fragment = target as ChatFileMessageHolder
        // Each entry is handled on its own, so a single request that grants both camera and
        // storage runs both actions.
        datas?.forEach { s, aBoolean ->
            if (aBoolean) {
                if (TextUtils.equals(s, Manifest.permission.CAMERA)) {
                    // Only permissionCode 1 or 2 starts capture; any other value does nothing after
                    // the grant.
                    if (fragment.permissionCode == 1) {
                        fragment.takePhoto()
                    } else if (fragment.permissionCode == 2) {
                        fragment.takeVideo()
                    }
                } else if (TextUtils.equals(s, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // A storage grant opens the album picker for images and videos straight away.
                    fragment.albumLauncher.launch("image/*;video/*")
                }
            } else {
                // A denial that still calls for a rationale gets the generic deny tip. Otherwise
                // the message is chosen by permission name, and any other name falls back to
                // permission_default.
                if (fragment.shouldShowRequestPermissionRationale(s)) {
                    ToastX.showShortToast(fragment.getString(R.string.permission_deny_tips))
                } else {
                    var id = R.string.permission_default
                    if (TextUtils.equals(s, Manifest.permission.CAMERA)) {
                        id = R.string.permission_camera
                    } else if (TextUtils.equals(s, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        id = R.string.permission_storage
                    } else if (TextUtils.equals(s, Manifest.permission.RECORD_AUDIO)) {
                        id = R.string.permission_audio
                    }
                    ToastX.showShortToast(fragment.requireContext().getString(id))
                }
            }
        }
    }
    //DialogCallbacks
    override fun onCallback() {
        // Forwards only when the menu dialog has a listener; the ?. call below checks it again.
        val dialog = target as RoomMoreDialog
        if (dialog.listener != null) {
            // The room-settings item of the menu.
            dialog.listener?.onRoomSettings()
        }
    }
    //BaseQuickAdapter
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val manager = target as FriendListFragment
        // The clicked row's item is read from the fragment's friend adapter by position and may be
        // null; one fixed uid returns at once.
        val userInfo = manager.friendAdapter.getItem(position) as UserInfo?
        if ("90000000" == userInfo?.uid) {
            return
        }
    }
    //MessageObserver
    override fun forwardEvent(item: ChatMessageItem) {
       // holderRef may be null and its get() may return null; in either case the item is dropped,
       // otherwise the holder handles it.
       val depositRef = (target as MentionAdapter).holderRef
        depositRef?.get()?.let {
            (it as ChatFileMessageHolder).handleItem(item)
        }
    }
    //OnRefreshListener
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val mine = target as RoomManagerListActivity
        // A pull to refresh reloads the manager list from page 1.
        mine.loadPage(1);
    }
    //ListenerSet
    override fun invoke(new: Any) {
       // As a ListenerSet event, target holds the metadata, and each registered listener, cast to
       // Player.Listener, receives it through onMetadata.
       val metadata = target as Metadata
       (new as Player.Listener).onMetadata(metadata)
    }
    override fun invoke(listener: Any, events: FlagSet) {
         // When an iteration finishes, the collected flags are wrapped in Player.Events together
         // with a value read from target and passed to each listener's onEvents.
         val player = target as k_2
         (listener as Player.Listener).onEvents(player.f_3, Player.Events(events)
        )
    }
    //MapResultListener
    override fun onResult(map: Map<String, Any?>) {
        (target as MethodChannel.Result).success(map)
    }
    //MessageHandler
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Kinds 23, 24, 26 and the default hand the message and the reply to a static handler for
        // the host API held in target; only kind 5 builds its reply here.
        when (kind) {
            5 -> {
                val map: MutableMap<String?, Any?> = java.util.HashMap()
                val api = target as q3.i_2.f
                // The reply map carries either "result" or "error". Both Error and
                // RuntimeException are caught, so a failure goes back through the channel instead
                // of escaping the handler.
                try {
                    val cached = (api as q3.g_2).dartStack
                    // With no saved stack, an empty one is returned.
                    map["result"] = cached ?: q3.i_2.StackInfo.fromMap(HashMap<String, Any>())
                } catch (exception: java.lang.Error) {
                    map["error"] = q3.i_2.a(exception)
                } catch (exception: java.lang.RuntimeException) {
                    map["error"] = q3.i_2.a(exception)
                }
                // The reply is sent on both the success and the error path.
                reply.reply(map)
            }

            23 -> Messages.ImagePickerApi.c(target as Messages.ImagePickerApi, message, reply)
            24 -> io.flutter.plugins.webviewflutter.d.b(target as GeneratedAndroidWebView.FlutterAssetManagerHostApi, message, reply)
            26 -> p_2.h(target as GeneratedAndroidWebView.WebSettingsHostApi, message, reply)
            else -> q_2.b(target as GeneratedAndroidWebView.WebStorageHostApi, message, reply)
        }
    }
    //MessageHandler Reply
    override fun reply(reply: Any?) {
        // Kind 4 ignores the incoming value and replies with null; the other kinds pass the value,
        // together with the reply held in target, to a static helper.
        when (kind) {
            4 -> (target as q3.i_2.d.a_2<Void?>).reply(null)
            25 -> GeneratedAndroidWebView.WebChromeClientFlutterApi.a(target as GeneratedAndroidWebView.WebChromeClientFlutterApi.Reply<Void>, reply)
            else -> GeneratedAndroidWebView.WebViewClientFlutterApi.d(target as GeneratedAndroidWebView.WebViewClientFlutterApi.Reply<Void>, reply)
        }
    }
    //BiFunction
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any, u: Any): Any {
        val fragment: MemberListViewModel = target as MemberListViewModel
        // Merges the two member lists into one through the view model's sorting and grouping; t
        // and u follow the order of the two sources this BiFunction combines.
        return fragment.sortAndGroupMembers(t as List<ChatRoomMember>, u as List<ChatRoomMember>)
    }
    //Consumer
    override fun accept(t: Any) {
        when (kind) {
            // Kind 3 runs once per listener: target holds the exception, and t is each event
            // dispatcher in turn, so the same error reaches every dispatcher.
            3 ->{
                val target = target as Exception
                val listener = t as DrmSessionEventListener.EventDispatcher
                listener.drmSessionManagerError(target)
            }
            6 -> {
                //TurnTableRecordDialogFragment
                val fragment: TurnTableRecordDialogFragment = target as TurnTableRecordDialogFragment
                val list: MutableList<*> = t as MutableList<*>
                // The record list is replaced, not appended to, and then the whole adapter is
                // refreshed. If the adapter value is null, the data still changes but no redraw is
                // asked for.
                fragment.records.clear()
                fragment.records.addAll(list)
                fragment.adapter.value?.notifyDataSetChanged()
            }
            14 -> {
                val dc: RoomUserInfoDialog = target as RoomUserInfoDialog
                // A failed result only shows its message in a toast.
                if ((t as ServiceResult<*>).isSuccess) {
                    LogUtil2.logDebug("getRoomUserInfo fetch--userInfo=" +dc.userInfo);
                    if (t.data != null) {
                        val userInfo = t.data as UserInfo?
                        if (userInfo != null) {
                            // pageMode goes back to 0 once a user is loaded; it is the same
                            // counter that tracks retries when data is null.
                            dc.pageMode = 0
                            // A negative position is filled from findMicPosition minus one, so a
                            // returned 3 gives 2; a position already set is kept.
                            if (dc.position < 0) {
                                dc.position = RoomManager.findMicPosition(userInfo.uid) - 1
                            }
                            dc.userInfo= userInfo
                            // focusStatus is forced non-null here, so a null value throws.
                            dc.updateAttentionView(userInfo.focusStatus!!)
                            ImageUtils.loadCover(dc.context, userInfo.userLevelVo?.wealthLarge,dc.binding.ivWeath)
                            ImageUtils.loadCover(dc.context, userInfo.userLevelVo?.charmLarge,dc.binding.ivCharm)
                            dc.binding.tvUserId.text = "ID:" + userInfo.erbanNo
                            dc.binding.tvUserId.setTextColor(Color.parseColor("#99FFFFFF"))
                            dc.binding.tvDesc.text = userInfo.userDesc
                            // The tag keeps the first description shown, because a later load does
                            // not overwrite it once it is set.
                            if (dc.binding.tvDesc.tag == null) {
                                dc.binding.tvDesc.tag = dc.binding.tvDesc.text
                            }
                            // Each load adds one more global-layout listener to the description
                            // view.
                            dc.binding.tvDesc.viewTreeObserver
                                .addOnGlobalLayoutListener(
                                    EllipsisTextListener(dc.binding.tvDesc)
                                )
                            val tmpStr = userInfo.nick
                            // Nicks longer than 8 characters are cut to their first 8 plus "...",
                            // so a 10-character nick shows 8 characters and the dots, while
                            // exactly 8 is shown whole.
                            if(tmpStr.length>8){
                                dc.binding.tvUserName.text = tmpStr.substring(0,8)+"..."
                            }else{
                                dc.binding.tvUserName.text = tmpStr
                            }

                            dc.binding.ivAvatar.setHeadWear(userInfo.userHeadwear);
                            dc.binding.ivAvatar.setAvatar(userInfo.avatar)
                            // gender 1 shows the male icon; any other value, null included, shows
                            // the female icon.
                            val sex =
                                if (userInfo.gender == 1) R.mipmap.ic_male else R.mipmap.ic_female
                            dc.binding.ivGender.setImageResource(sex)
                            // The action buttons are hidden when the dialog shows the user's own
                            // profile.
                            if (dc.isSelf()) {
                                dc.binding.llBtn.hide()
                            } else {
                                dc.binding.llBtn.show()
                            }
                            // Roles 3, 2 and 1 each set one flag to true. This branch sets the
                            // flags but never clears them, so a true from an earlier load stays.
                            if (userInfo.role != null && userInfo.role == 3) {
                                dc.isTargetManager = true;
                            } else if (userInfo.role != null && userInfo.role == 2) {
                                dc.isSuperManager = true;
                            } else if (userInfo.role != null && userInfo.role == 1) {
                                dc.isRoomManager = true
                            }
                            // Status 2 adds a notice toast, but the profile is still shown.
                            if (userInfo.status != null && userInfo.status == 2) {
                                ToastUtils2.showToastSafe("该账号已注销");
                            }
                        }
                    } else {
                        // Null data counts as a retry: pageMode goes up, and loadUserInfo runs
                        // again while it stays below 3. Starting from 0, the values 1 and 2
                        // trigger reloads and 3 stops, which gives two retries.
                        dc.pageMode = dc.pageMode + 1
                        if (dc.pageMode < 3) {
                            dc.loadUserInfo()
                        }
                    }
                } else {
                    ToastUtils2.showToastSafe(t.message)
                }
            }
            // target is an optional callback that is told when the work ends.
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val srv: Callback<String>? = target as Callback<String>?
                val dc: RoomGiftValue? = (t as ServiceResult<*>).data as RoomGiftValue?
                if (dc != null && dc.giftValueVos.size > 0) {
                    // Only the first gift value entry is used. It is written into the queue info
                    // stored at key -1 of the mic queue map, if that entry and its gift data
                    // exist.
                    val giftValue = (dc.giftValueVos.get(0) as IndexGiftValue).giftValue
                    val queueInfoMap: SparseArray<RoomQueueInfo>? = RoomManager.micQueueMap
                    if (queueInfoMap != null && queueInfoMap.size() > -1) {
                        val queueInfo: RoomQueueInfo? = queueInfoMap.get(-1)
                        if (queueInfo != null && queueInfo.giftValueData != null) {
                            queueInfo.giftValueData!!.updateValue(giftValue)
                        }
                    }
                }
                // srv gets "onSuccess" whenever it is present, even when no value was applied.
                if (srv != null) {
                    srv.onSuccess("onSuccess")
                }
            }
            17 -> {
                // The bare cast smart-casts target so the next line can call
                // dismissAllowingStateLoss, which closes the dialog without an exception even
                // after its state has been saved.
                target as PkInviteUserDialog
                target.dismissAllowingStateLoss()
            }
            // Kind 20 and the default only clear a busy or trimming flag on their target and
            // ignore t.
            20 -> {
                (target as RoomBannerView).isBusy = false
            }
            else -> {
                (target as MessageView).trimming = false
            }
        }
    }
}
