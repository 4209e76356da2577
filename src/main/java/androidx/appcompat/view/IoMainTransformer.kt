/*
 * Reusable compose step for a Single: upstream work is subscribed on the io scheduler, and its
 * success or error is delivered on the main thread.
 */
package androidx.appcompat.view

import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Transformer that subscribes on the io scheduler and delivers on the main thread.
 */
object IoMainTransformer {
    @JvmStatic
    fun <T> create(): SingleTransformer<T, T> =
        SingleTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
}
