/*
 * Hosts a button panel whose buttons each get a click handler built from this activity and a small
 * integer, and starts an IM login when the activity is created. When an account is cached,
 * onCreate also fetches the current user's info and hands the result to CallbackDispatcher3.
 * onTestResult handles a room lookup result. A valid RoomInfo leads to an IM login and a
 * VoiceRoomActivity launch for the current uid; anything else asks the room API to open a room and
 * routes the reply to CallbackRouter. Every use of NimManager.instance first creates it when it is
 * null, so no caller depends on another having created it.
 */
package com.drameto.companion

import app.ui.action.ActionClickListener
import app.ui.action.AlertActionClickListener
import app.ui.action.PkActionClickListener
import app.ui.action.SwitchClickRouter
import app.ui.action.SwitchClickRouterExtended
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import app.base.BindingConfig
import app.click.BillClickListener
import app.cache.UserCache
import app.callback.CallbackDispatcher3
import app.callback.CallbackRouter
import com.gxqz.yeban.R
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.NimManager
import com.drameto.companion.room.VoiceRoomActivity
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.net.VoiceRoomModel
import com.drameto.companion.utils.ToastUtils2
import app.databinding.ButtonPanelBinding
import io.reactivex.functions.BiConsumer
import io.reactivex.internal.observers.BiConsumerSingleObserver
import app.reflect.p_2
import okhttp3.u_2

class NTestActivity : BaseVmActivity<ButtonPanelBinding>() {

    companion object {
        const val defaultValue = 0

        /**
         * JvmStatic lets Java callers use this as a plain static method. A null result or null
         * data gives null and so falls to the open-room branch, while data of another type makes
         * the cast throw ClassCastException.
         */
        @JvmStatic
        fun onTestResult(activity: NTestActivity, result: ServiceResult<*>?) {
            val data: RoomInfo? = result?.data as RoomInfo?

            when {
                // Only a non-null room flagged valid is entered; a present but invalid room also
                // opens a new room.
                data != null && data.valid -> {
                    if (NimManager.instance == null) {
                        NimManager.instance = NimManager()
                    }
                    val nimManager = NimManager.instance ?: throw NullPointerException("not init NimManage() error!")
                    // The token falls back to an empty string when no account info is cached, and
                    // only a success callback is given here.
                    nimManager.login(
                            UserCache.getCurrentUid(),
                            UserCache.accountInfo?.netEaseToken ?: "",
                            {
                                LogUtil2.logDebugTagged("jdoe", "login IM success")
                                if (NimManager.instance == null) {
                                    NimManager.instance = NimManager()
                                }
                                val nimManager1 = NimManager.instance ?: throw NullPointerException("not init NimManage() error!")
                                LogUtil2.logDebugTagged("jdoe", nimManager1.getStatus().toString())
                            }
                    )
                    // The room uid is the current user's own uid, so the launched screen is the
                    // user's own room.
                    val roomUid = UserCache.getCurrentUid()
                    LogUtil2.logDebugTagged("jdoe", "called jump room roomUid == $roomUid")

                    val intent = Intent(activity, VoiceRoomActivity::class.java).apply {
                        // NEW_TASK is added because the caller is a static method that only holds
                        // a reference to the activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("ROOM_UID", roomUid)
                    }
                    activity.startActivity(intent)
                }
                else -> VoiceRoomModel.getApi().openRoom(
                        UserCache.getCurrentUid(),
                        UserCache.getTicket(),
                        "",
                        1,
                        8,
                        "",
                        "",
                        "",
                        "",
                        ""
                )!!.subscribe(BiConsumerSingleObserver(CallbackRouter(activity, 8)))
            }
        }

    }

    /**
     * The Disposables returned by subscribe are not kept, which the suppression covers.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // u_2.hasNavigationBar is set from p_2.s on every onCreate, before any button listener is attached.
        u_2.hasNavigationBar = p_2.s(this@NTestActivity) > 60

        // Both listeners are shared singletons, not per-activity objects.
        val listener = OnLongClickLogListener.instance
        val playListener = OnClickPlayListener.instance

        with(binding) {
            thirdButton.setOnClickListener(ActionClickListener(this@NTestActivity, 3))

            fourthButton.setOnClickListener(SwitchClickRouterExtended(this@NTestActivity, 2))

            moreButton.setOnClickListener(SwitchClickRouter(this@NTestActivity, 2))

            cancelButton.setOnClickListener(AlertActionClickListener(this@NTestActivity, 2))

            okButton.setOnClickListener(PkActionClickListener(this@NTestActivity, 3))

            secondButton.setOnClickListener(BillClickListener(this@NTestActivity, 3))
            // secondButton reacts to both a tap and a long press.
            secondButton.setOnLongClickListener(listener)

            firstButton.setOnClickListener(playListener)

            // The fetch runs only when account info is cached, and its typed result is cast
            // unchecked to BiConsumer<Any?, Any?> so CallbackDispatcher3 can receive it.
            if (UserCache.accountInfo != null) {
                UserCache
                        .fetchUserInfo(
                                UserCache.getCurrentUid(),
                                true
                        ).compose(androidx.appcompat.widget.b_2.a())
                        .subscribe(CallbackDispatcher3(this@NTestActivity, 7) as BiConsumer<Any?, Any?>)
            }

        }

        if (NimManager.instance == null) {
            NimManager.instance = NimManager()
        }
        val nimManager = NimManager.instance ?: throw NullPointerException("not init NimManage() error!")
        // The IM login here, unlike onTestResult's, also passes a failure callback, and both
        // outcomes show a toast.
        nimManager.login(UserCache.getCurrentUid(), UserCache.accountInfo?.netEaseToken ?: "", {
            LogUtil2.logDebugTagged("jdoe", "login IM success")
            if (NimManager.instance == null) {
                NimManager.instance = NimManager()
            }
            val nimManager = NimManager.instance ?: throw NullPointerException("not init NimManage() error!")
            LogUtil2.logDebugTagged("jdoe", nimManager.getStatus().toString())
            ToastUtils2.showToastSafe("login IM success")
        }, {
            ToastUtils2.showToastSafe("login IM fail,重试")
        })
    }

    /**
     * The layout passed is activity_splash, which the ButtonPanelBinding type parameter must
     * match.
     */
    override fun getDataBindingConfig(): BindingConfig = BindingConfig(R.layout.activity_splash, null)

    /**
     * onPause, onResume and onStop only log under the tag "TAG".
     */
    override fun onPause() {
        super.onPause()
        LogUtil2.logDebugTagged("TAG", ": onPause")
    }

    override fun onResume() {
        super.onResume()
        LogUtil2.logDebugTagged("TAG", ": onResume")
    }

    override fun onStop() {
        super.onStop()
        LogUtil2.logDebugTagged("TAG", ": onStop")
    }


}
