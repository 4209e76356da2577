package com.drameto.common.utils

import com.drameto.common.net.ResponseThrowable
import com.drameto.companion.network.ServiceResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Passes a successful result on; a failed one becomes a ResponseThrowable with its code and message. */
fun <T : ServiceResult<*>?> Single<T>.handleResult(): Single<T> = flatMap { result ->
    if (result != null && result.isSuccess) Single.just(result)
    else Single.error(ResponseThrowable(result?.code ?: -1, result?.message, null))
}

/** Subscribes on the io scheduler and delivers on the main thread. */
fun <T> Single<T>.switchThread(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Delivers on the main thread. */
fun <T> Single<T>.onMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())
