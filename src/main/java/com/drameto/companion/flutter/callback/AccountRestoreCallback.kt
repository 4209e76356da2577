/*
 * Restores a saved login when Flutter calls. If the stored account JSON and the stored ticket are
 * both non-empty, they go into UserCache and the login set-up runs. Otherwise the Flutter login
 * page opens.
 */
package com.drameto.companion.flutter.callback

import android.text.TextUtils
import bridge.FlutterCallback
import app.cache.UserCache
import com.google.gson.Gson
import com.drameto.companion.user.bean.AccountInfo
import com.drameto.companion.utils.PrefsUtils
import app.net2.AppHelper

object AccountRestoreCallback : FlutterCallback {
    override fun onCall(arguments: Map<*, *>) {
        val accountJson = PrefsUtils.getValue("accountInfo", "") as String
        val ticket = PrefsUtils.getValue("ticket", "") as String
       // Both values must be present, and either one alone counts as no saved login. The call's
       // arguments are not read.
       if (!TextUtils.isEmpty(accountJson) && !TextUtils.isEmpty(ticket)){
           UserCache.ticket = ticket
           UserCache.accountInfo = Gson().fromJson(accountJson, AccountInfo::class.java)
           EventCallback.loginSuccessCallback()
       }else{
           AppHelper.openFlutterPageDefault(null, "login_page", null, 5)
       }
    }

}
