/*
 * A native splash screen that makes the same prefs check as the Flutter splash. An empty stored
 * account or ticket opens the Flutter login page with the app channel as a parameter. Otherwise it
 * restores UserCache, starts HomeMainActivity and calls EventCallback.loginSuccessCallback. No
 * user refresh or NIM login happens in this class.
 */
package com.drameto.companion.flutter.page.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.gxqz.yeban.R
import app.base.BindingConfig
import app.cache.UserCache
import app.databinding.RoomItemBindingBase
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.flutter.callback.EventCallback
import com.drameto.companion.flutter.page.home.HomeMainActivity
import com.drameto.companion.user.bean.AccountInfo
import com.drameto.companion.utils.ChannelUtils
import com.drameto.companion.utils.PrefsUtils
import app.net2.AppHelper.Companion.openFlutterPageDefault

class SplashNativeActivity : BaseVmActivity<RoomItemBindingBase>() {
    override fun getDataBindingConfig(): BindingConfig {
        return   BindingConfig(R.layout.activity_splash_flutter, null)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys read as "", and both values must be non-empty to skip the login page.
        val accountInfoStr = PrefsUtils.getValue("accountInfo", "") as String
        val ticket = PrefsUtils.getValue("ticket", "") as String
        if (TextUtils.isEmpty(accountInfoStr) || TextUtils.isEmpty(ticket)) {
            // The channel is the only parameter sent to the login page.
            val map = mapOf<String, Any>("channel" to ChannelUtils.getChannel(this))
            openFlutterPageDefault(null,"login_page", map, 1)

        } else {

            LogUtil2.logDebugTagged("TAG", ": startActivity")

            // The cache is filled before Home starts. loginSuccessCallback runs right after
            // startActivity returns, before Home is created.
            UserCache.ticket = ticket
            UserCache.accountInfo =
                Gson().fromJson<AccountInfo>(accountInfoStr, AccountInfo::class.java)
            startActivity(Intent(this, HomeMainActivity::class.java))
            EventCallback.loginSuccessCallback()
        }
    }

    /**
     * Stopping only logs; the splash is not finished here, so it stays in the back stack.
     */
    override fun onStop() {
        super.onStop()
        LogUtil2.logInfo("TAG", "onStop")
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

    }
}
