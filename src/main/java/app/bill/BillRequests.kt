/*
 * Extensions for fragment requests: applySchedulers moves work to io and results to main,
 * bindToLifecycle records each subscription in the fragment's disposables, and error toasts the
 * failure's message.
 */
package app.bill

import app.base.BaseBindingFragment
import com.drameto.companion.utils.ToastUtils2
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Request helpers of the record pages: requests run on the io scheduler and answer on the main
 * thread, are disposed with the page's view, and a failure is shown as a toast.
 */
fun <T> applySchedulers(): SingleTransformer<T, T> =
    SingleTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

/**
 * doOnSubscribe adds the Disposable as soon as the request starts, before any result, so disposing
 * that container also cancels this request.
 */
fun <T> BaseBindingFragment<*>.bindToLifecycle(): SingleTransformer<T, T> =
    SingleTransformer { upstream -> upstream.doOnSubscribe { disposables.add(it) } }

fun BaseBindingFragment<*>.error(): Consumer<Throwable> =
    Consumer { ToastUtils2.showToastSafe(it.message) }
