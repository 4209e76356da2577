/*
 * Receives a call's result, possibly null, or an error code and message.
 */
package app.network.api

interface Callback<T> {
    fun onSuccess(data: T?)
    fun onError(code: Int, msg: String?)
}
