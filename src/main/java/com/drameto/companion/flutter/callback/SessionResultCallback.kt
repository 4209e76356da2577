/*
 * Clears the UserCache session when the request ends, whether it succeeded or failed, and ignores
 * the data and error.
 */
package com.drameto.companion.flutter.callback

import app.cache.UserCache
import app.network.api.Callback

class SessionResultCallback : Callback<String> {

    override fun onSuccess(data: String?) {
        UserCache.clearSession()
    }

    override fun onError(code: Int, error: String?) {
        UserCache.clearSession()
    }
}
