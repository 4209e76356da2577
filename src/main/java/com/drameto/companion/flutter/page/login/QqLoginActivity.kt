/*
 * Drives a QQ login through the Tencent SDK, with itself as the IUiListener. onCreate creates the
 * Tencent instance and starts a login only when no valid session exists. The SDK reports back
 * through onActivityResult, which forwards the data to Tencent so that onComplete, onCancel or
 * onError fire. onComplete parses the response into a map and sends it to Flutter as
 * "qqLoginSuccess". Every exit goes through the overridden finish, which returns RESULT_OK with
 * the cached uid and ticket.
 */
package com.drameto.companion.flutter.page.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.gxqz.yeban.R
import app.base.BindingConfig
import app.cache.UserCache
import app.databinding.EmptyBaseBinding
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.utils.LogUtil2
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import bridge.FlutterMessenger

class QqLoginActivity : BaseVmActivity<EmptyBaseBinding>(), IUiListener {
     lateinit var mTencent: Tencent

    override fun getDataBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_qq_flutter, null)
    }

    /**
     * Every finish sets RESULT_OK, including cancel or missing data. uid is null when UserCache
     * has no account info.
     */
    override fun finish() {
        LogUtil2.logInfo("TAG", ":RESULT_OK finish ")
        val intent = Intent()
        intent.putExtra("uid", UserCache.accountInfo?.uid)
        intent.putExtra("ticket", UserCache.ticket)
        setResult(RESULT_OK, intent)
        super.finish()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil2.logDebugTagged("TAG", ":requestCode=$requestCode resultCode=$resultCode data=$data")

        // Null data ends the activity at once, without passing anything to the SDK.
        if (data == null) {
            finish()
            return
        }
        // Both calls hand the result to the SDK; the second runs only for the request and result
        // code pair checked below.
        Tencent.onActivityResultData(requestCode, resultCode, data, this)
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, this)
            }
        }
    }

    /**
     * Cancelling also goes through finish, so the caller still gets RESULT_OK.
     */
    override fun onCancel() {
        LogUtil2.logInfo("TAG", ":onCancel =$ ")

        finish()
    }

    @SuppressLint("CheckResult")
    override fun onComplete(response: Any?) {

        // The login response carries access tokens, so it is not written to the log
        LogUtil2.logInfo("TAG", ":onComplete ")
        // The response's string form is parsed as a JSON object. Gson turns JSON numbers into
        // Double values in the map.
        val qqData= Gson().fromJson(response.toString(), Map::class.java) as Map<String,Any>
        FlutterMessenger.Holder.INSTANCE.send("qqLoginSuccess",qqData)
        finish()
    }

    /**
     * An error is only logged; the activity stays open.
     */
    override fun onError(error: UiError?) {
        LogUtil2.logInfo("TAG", ":onError =$error ")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogUtil2.logDebugTagged("TAG",": QqFlutterActivity")

        // Builds the SDK instance from an app id, the application context and a file provider
        // authority.
        mTencent =  Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext, "com.gxqz.yeban.fileprovider")
        // With a valid session no login starts and the activity stays open. The login return code
        // is only logged.
        if (!mTencent.isSessionValid){
            val code=mTencent.login(this, "all", this)
          when(code){
              0->{
                  LogUtil2.logInfo("TAG", ":0 正常登录")
              }
              1->{
                  LogUtil2.logInfo("TAG", ":开始登录 ")
              }
              2->{
                  LogUtil2.logInfo("TAG", ":2 ")
              }
              -1->{
                  LogUtil2.logInfo("TAG", ":-1 ")
              }
              else->{
                  LogUtil2.logInfo("TAG", ":333 ")
              }
          }



        }

    }

    override fun onResume() {
        super.onResume()
        LogUtil2.logInfo("TAG", "onResume ")
    }

    override fun onWarning(code: Int) {
        LogUtil2.logInfo("TAG", ":onWarning =$code ")
    }

}
