/*
 * Routes callbacks from friend-list, room, admin-list, wallet and chat-room code through one
 * class. Each call site builds it with a kind and a target, and the framework then calls whichever
 * interface method it was registered for. Each method casts target to the type its kind needs, so
 * a wrong pairing fails with ClassCastException. Only accept switches on kind; the other methods
 * each serve one kind and ignore the field.
 */
package app.callback

import android.view.View
import app.cache.UserCache
import app.network.ApiFactory
import app.net2.AppHelper
import app.network.api.ApiService
import app.network.api.Callback
import app.room.activitybox.ActivityBoxView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.custom.CustomAttachment
import com.drameto.companion.nim.msgpage.contacts.FriendListFragment
import com.drameto.companion.room.bean.BoxV2Bean
import com.drameto.companion.room.dialog.RoomMoreDialog
import com.drameto.companion.room.net.RoomQueueCallback
import com.drameto.companion.room.pk.PkTeamWindowView
import com.drameto.companion.room.setting.RoomManagerListActivity
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.wallet.page.ChargeActivity
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.util.Entry
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import dialogs.DialogCallbacks
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

/**
 * One object serves several single-method interfaces: [kind] picks the handler and [target] is
 * the object it works on.
 */
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    BaseQuickAdapter.OnItemChildClickListener, DialogCallbacks.Listener, OnLoadMoreListener,
    Consumer<Any?>, BiConsumer<Any?, Any?>, ObservableOnSubscribe<Any>,
    SingleOnSubscribe<List<Entry<String, String>>> {

    /**
     * Kind 10, the friend list rows: the follow button stops following and reloads the list, as on
     * the followed list; the avatar opens the user's page, as on the fans list.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = target as FriendListFragment
        // A null item ends the click with no effect.
        val user = adapter.getItem(position) as UserInfo? ?: return
        when (view.id) {
            // Unfollow runs on io and answers on main; the BiConsumer gets either a response or an
            // error, so error != null picks the branch and only success reloads the list.
            R.id.iv_followed -> ApiFactory.create(ApiService::class.java)
                .removeFocus(UserCache.getCurrentUid(), user.uid, UserCache.getTicket())
                .compose(androidx.appcompat.view.IoMainTransformer.create())
                .subscribe(BiConsumer { _, error ->
                    if (error != null) {
                        ToastUtils2.showToastSafe(error.message)
                    } else {
                        fragment.refresh()
                    }
                })
            // The user page is opened through the router key mine_personal with the uid; any other
            // child view is ignored.
            R.id.avatar_view -> AppHelper.router.navigate(null, "mine_personal", mapOf("uid" to user.uid))
        }
    }

    /** Kind 14, the room lock item of the room menu. */
    override fun onCallback() {
        (target as RoomMoreDialog).listener?.onRoomLock()
    }

    /** Kind 22: the admin list loads its next page. */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val activity = target as RoomManagerListActivity
        // Example: with page at 3, page 4 is requested; page itself is not changed here.
        activity.loadPage(activity.page + 1)
    }

    /**
     * One signature serves three kinds: 16 ignores t, 21 needs a Long, and every other kind treats
     * t as a ServiceResult of BoxV2Bean.
     */
    override fun accept(t: Any?) {
        when (kind) {
            // The gift value request failed; target is the caller's callback, null when it gave
            // none.
            16 -> (target as Callback<*>?)?.onError(0, "onFail")
            // PK countdown tick: t is the time left in milliseconds, shown as minutes and seconds.
            21 -> {
                // Example: t = 125000 gives 125 s, shown as 02:05; integer division drops leftover
                // milliseconds, and more than 99 minutes widens the minutes field.
                val seconds = (t as Long) / 1000
                (target as PkTeamWindowView).tvPkTime.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            }
            // The activity switch of the room: the open boxes decide the entries.
            else -> {
                @Suppress("UNCHECKED_CAST")
                ActivityBoxView.onOpenInfoResult(target as ActivityBoxView, t as ServiceResult<BoxV2Bean>)
            }
        }
    }

    /** Kind 24: the order check after an Alipay payment; the gold balance is reloaded once it answers. */
    override fun accept(t1: Any?, t2: Any?) {
        // t2 is the error slot: only a call without an error reloads the balance, and the answer
        // in t1 is not read.
        if (t2 == null) {
            (target as ChargeActivity).loadGoldBalance()
        }
    }

    /** Kind 17: a box prize message goes to the room event stream. */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // The post happens when the Observable is subscribed; emitter is not used here.
        ChatRoomManager.postCustomAttachment(target as CustomAttachment)
    }

    /** Kind 18: the chat room queue of the room id in target. */
    override fun subscribe(emitter: SingleEmitter<List<Entry<String, String>>>) {
        val roomId = target as String
        // The fetch answers later, so RoomQueueCallback receives the emitter and room id to finish
        // the Single.
        NIMChatRoomSDK.getChatRoomService().fetchQueue(roomId).setCallback(RoomQueueCallback(roomId, emitter))
    }
}
