/*
 * Receives a service result and passes its BoxUserKeyV2Bean payload to the supplied callback;
 * errors and the subscription handle are ignored.
 */
package com.drameto.companion.game.forevermark

import com.drameto.companion.game.forevermark.bean.BoxUserKeyV2Bean
import com.drameto.companion.network.ServiceResult
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver

class BoxUserKeyCallback(
    private val onSuccessCallback: (BoxUserKeyV2Bean) -> Unit
) : SingleObserver<ServiceResult<*>> {
    override fun onSuccess(result: ServiceResult<*>) {

        // Only results with isSuccess and code 200 go on, and a null payload is dropped; a payload
        // of another type makes the cast throw.
        if (!result.isSuccess || result.code != 200) return

        val data = result.data as BoxUserKeyV2Bean?
        if (data != null) {
            onSuccessCallback.invoke(data)
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onSubscribe(d: Disposable) {
    }
}
