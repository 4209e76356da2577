/*
 * Runs the per-login set-up once for each application and uid pair. It initialises the IM SDK if
 * needed, registers chat routes and the attachment parser, and starts the room managers. It then
 * subscribes to chat-room messages and events, fetches the user info and the init info, and logs
 * into NIM, which posts LoginSuccessEvent on success. Kept subscriptions live in one
 * CompositeDisposable, cleared on the next login or on loggedOut.
 */
package com.drameto.companion.flutter.callback

import android.annotation.SuppressLint
import app.cache.UserCache
import app.network.ApiFactory
import app.network.api.ApiService
import app.reflect.p_2
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.NightApplication
import com.drameto.companion.nim.NimManager
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.custom.CustomAttachParser
import com.drameto.companion.nim.msgpage.ChatP2PActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSearchActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatTeamActivity
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.manager.RoomManagerHolder
import com.drameto.companion.utils.ToastUtils2
import app.gift2.LoginSuccessEvent
import io.reactivex.BackpressureStrategy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import io.reactivex.functions.BiConsumer
import io.reactivex.disposables.CompositeDisposable

class EventCallback {
    companion object {
        /** The login (application and uid) the set-up last ran for, and the subscriptions it made. */
        private var setUpFor: Pair<NightApplication, String>? = null
        /**
         * clear() disposes the held subscriptions but, unlike dispose(), leaves the container
         * usable for the next login.
         */
        private val subscriptions = CompositeDisposable()

        /**
         * Runs once a login: the splash, autoLogin and getAccountSuccess may each report the same one. A new login
         * drops the subscriptions of the one before.
         */
        @SuppressLint("CheckResult")
        fun loginSuccessCallback() {
            val application = NightApplication.getNightApplication()
            val login = Pair(application, UserCache.getCurrentUid())
            // Pair compares by value. A second report of uid A from the same application returns
            // here, while a report of uid B runs the set-up again.
            if (login == setUpFor) {
                return
            }
            setUpFor = login
            subscriptions.clear()
            LogUtil2.logDebugTagged("TAG", ":loginSuccessInit ")
            val nimManager = NimManager.getInstance()
            // The flag is set to true right after, so a later login for another uid skips initSDK.
            if (!nimManager.isIMInitialized) {
                IMKitClient.initSDK()
            }
            LogUtil2.logDebugTagged("TAG", ": isInitIMAfterPrivacy")
            nimManager.isIMInitialized = true
            LogUtil2.logInfo("TAG", ": imMsgConfig")
            XKitRouter.registerRouter("imkit://chat/p2pChat.page", ChatP2PActivity::class.java)
            XKitRouter.registerRouter("imkit://chat/teamChat.page", ChatTeamActivity::class.java)
            XKitRouter.registerRouter("imkit://chat/searchMessage.page", ChatSearchActivity::class.java)
            NIMClient.getService(MsgService::class.java)
                .registerCustomAttachmentParser(CustomAttachParser())
            Thread(androidx.core.widget.a_2(application, 5)).start()
            LogUtil2.logDebugTagged("TAG", ": initAfter")
            RoomManagerHolder.init()
            // referencing the object loads and initializes it
            RoomManager

            // BUFFER keeps every chat-room message queued when the consumer falls behind, instead
            // of dropping any.
            val messageFlowable = ChatRoomManager.getMessageSubject().toFlowable(BackpressureStrategy.BUFFER)

            // The messages are processed on a computation thread and handed to the subscriber on
            // the main thread.
            Observable.fromPublisher(messageFlowable)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(androidx.constraintlayout.core.state.c.v).also { subscriptions.add(it) }

            ChatRoomManager.getEventProcessor()
                .subscribe(androidx.constraintlayout.core.state.g_2.C).also { subscriptions.add(it) }


            // This subscription is not added to subscriptions, so clearing them does not dispose
            // it.
            UserCache.fetchUserInfo(UserCache.getCurrentUid(), true)
                .compose(androidx.appcompat.widget.b_2.a())
                .subscribe(androidx.constraintlayout.core.state.a_2.m as BiConsumer<Any?, Any?>)

            // The client init data: its certification type is what Native_Certification_Type answers Flutter.
            ApiFactory.create(ApiService::class.java).getInitInfo()
                .compose(androidx.appcompat.widget.b_2.a())
                .subscribe { result, _ ->
                    result?.data?.let { p_2.e = it.certificationType }
                }.also { subscriptions.add(it) }


            // A missing account or token sends an empty token. Success posts LoginSuccessEvent,
            // and failure only shows a toast.
            NimManager.getInstance()
                .login(UserCache.getCurrentUid(),
                    UserCache.accountInfo?.netEaseToken ?: "",
                    {
                        LogUtil2.logDebugTagged("jdoe", "login IM success ${NimManager.getInstance().currentAccount()}")
                        EventBus.getDefault().post(LoginSuccessEvent())
                    },
                    {
                        ToastUtils2.showToastSafe("login IM fail,重试")
                    })
        }

        /** The login has ended: its subscriptions go, and the next login sets up again. */
        @JvmStatic
        fun loggedOut() {
            // With setUpFor null, the next loginSuccessCallback never matches and always runs in
            // full.
            setUpFor = null
            subscriptions.clear()
        }
    }
}
