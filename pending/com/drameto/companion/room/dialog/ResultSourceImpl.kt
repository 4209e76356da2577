package com.drameto.companion.room.dialog

import com.drameto.companion.network.ServiceResult
import rx.ResponseObserver
import rx.ResultSource

class ResultSourceImpl(val result: ServiceResult) : ResultSource {

    override fun subscribeResult(observer: ResponseObserver) {
        observer.onSuccess(result)
    }
}
