/*
 * A Flutter splash page, routed by getUrl to "splash", that chooses the next screen from stored
 * prefs. If the stored account JSON or the ticket is empty, it opens the Flutter login page.
 * Otherwise it restores UserCache, starts HomeMainActivity, refreshes user info in the background
 * and logs in to NIM with the cached token, showing a toast with the result.
 */
package com.drameto.companion.flutter.page.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.view.IoMainTransformer
import androidx.appcompat.widget.ResultCheckTransformer
import com.google.gson.Gson
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import app.cache.UserCache
import com.drameto.companion.flutter.page.home.HomeMainActivity
import com.drameto.companion.nim.NimManager
import com.drameto.companion.user.bean.AccountInfo
import com.drameto.companion.utils.PrefsUtils
import com.drameto.companion.utils.ToastUtils2
import com.drameto.common.utils.LogUtil2
import app.net2.AppHelper.Companion.openFlutterPageDefault

class SplashFlutterActivity : FlutterBoostActivity() {

    companion object{
        val DEFAULT_INT=0

    }
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogUtil2.logInfo("TAG", ":onCreate ")


        // Both reads default to "", so a missing key counts as empty. The casts assume the values
        // were stored as Strings.
        val accountInfoStr = PrefsUtils.getValue("accountInfo", "") as String
        val ticket = PrefsUtils.getValue("ticket", "") as String
        if (TextUtils.isEmpty(accountInfoStr) || TextUtils.isEmpty(ticket)) {
            openFlutterPageDefault(null,"login_page", null, 5)
        } else {

            // The cache is filled before Home starts and before fetchUserInfo reads currentUid.
            UserCache.ticket = ticket
            UserCache.accountInfo = Gson().fromJson<AccountInfo>(accountInfoStr, AccountInfo::class.java)
            startActivity(Intent(this, HomeMainActivity::class.java))

            // The two-argument subscribe receives both success and error, so a failed refresh is
            // dropped without reaching RxJava's global error handler.
            UserCache.fetchUserInfo(UserCache.currentUid,true).compose(ResultCheckTransformer.create()).compose(IoMainTransformer.create())
                .subscribe { _, _ -> }

            (NimManager.instance?: run {
                NimManager.instance= NimManager()
                NimManager.instance
            } ?: throw NullPointerException("not init NimManage() error!")).login(
                UserCache.currentUid,
                UserCache.accountInfo?.netEaseToken?: "",
                   {
                    val nimManager = NimManager.instance ?: run {
                        NimManager.instance = NimManager()
                        NimManager.instance
                    } ?: throw NullPointerException("not init NimManage() error!")

                    LogUtil2.logDebugTagged("devtag","login IM success ${nimManager.currentAccount()}")
                    ToastUtils2.showToastSafe("login IM success")
                },
                {
                    ToastUtils2.showToastSafe("login IM fail,$it")

                })

        }


    }

    override fun onStop() {
        super.onStop()
        LogUtil2.logInfo("TAG", "onStop")



    }

    /**
     * The route FlutterBoost opens inside this activity.
     */
    override fun getUrl(): String {
        return "splash"
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()


    }
}
