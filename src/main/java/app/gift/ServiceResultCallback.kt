/*
 * Adapts a Single of ServiceResult<String> to a Callback. Success passes the data along, and any
 * error becomes code -1 with a fixed message. A null callback drops both.
 */
package app.gift

import app.network.api.Callback
import com.drameto.companion.network.ServiceResult
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver

class ServiceResultCallback(val callback: Callback<String>?) :
    SingleObserver<ServiceResult<String>> {
    override fun onSuccess(t: ServiceResult<String>) {
        callback?.onSuccess(t.data)
    }

    override fun onError(e: Throwable) {
        callback?.onError(-1, "后台上麦失败")
    }

    override fun onSubscribe(d: Disposable) {
    }
}
