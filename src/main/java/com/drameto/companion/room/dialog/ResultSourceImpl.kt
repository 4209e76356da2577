/*
 * Wraps a ready ServiceResult as a SingleSource that hands it to each subscriber's onSuccess
 * synchronously during subscribe.
 */
package com.drameto.companion.room.dialog

import com.drameto.companion.network.ServiceResult
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

class ResultSourceImpl(val result: ServiceResult<*>) : SingleSource<Any?> {

    override fun subscribe(observer: SingleObserver<in Any?>) {
        observer.onSuccess(result)
    }
}
