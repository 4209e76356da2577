/*
 * Holds one NimManager, created lazily by getInstance, and wraps the NIM SDK's login and status
 * calls. login records the account only after the SDK reports success, so currentAccount stays
 * empty until then. Status is read from NIMClient on every call and is never cached.
 */
package com.drameto.companion.nim

import android.content.Context
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo

/**
 * IM set-up and login of the current account.
 */
class NimManager {

    /** Set once the IM SDK has been fully initialised. */
    var initialized = false

    /**
     * Another name for initialized: reading or writing either one uses the same flag.
     */
    var isIMInitialized: Boolean
        get() = initialized
        set(value) {
            initialized = value
        }

    /**
     * Empty until the first successful login. A failed login leaves the previous value in place.
     */
    private var account = ""

    /**
     * Returns a fresh SDKOptions with its defaults on each call.
     */
    fun buildOptions(context: Context): SDKOptions = SDKOptions()

    /**
     * onFail receives the int code on a failure or the Throwable, which may be null, on an
     * exception, hence its Any? parameter. By default it does nothing.
     */
    fun login(uid: String, token: String, onSuccess: () -> Unit, onFail: (Any?) -> Unit = {}) {
        NIMClient.getService(AuthService::class.java).login(LoginInfo(uid, token))
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(result: LoginInfo?) {
                    account = uid
                    onSuccess()
                }

                override fun onFailed(code: Int) {
                    onFail(code)
                }

                override fun onException(exception: Throwable?) {
                    onFail(exception)
                }
            })
    }

    fun getStatus(): StatusCode = NIMClient.getStatus()

    /**
     * Returns the same value as getStatus.
     */
    fun getValue(): StatusCode = getStatus()

    fun currentAccount(): String = account

    /**
     * True only for LOGINED. Every other status, including those on the way to login, gives false.
     */
    fun isLoggedIn(): Boolean = getStatus() == StatusCode.LOGINED

    companion object {
        @JvmField
        var instance: NimManager? = null

        var configured = false

        @JvmStatic
        fun getInstance(): NimManager = instance ?: NimManager().also { instance = it }
    }
}
