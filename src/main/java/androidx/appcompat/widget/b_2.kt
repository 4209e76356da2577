/*
 * Io-to-main Single transformer plus string joiners: d and e put an int between strings, so e("p",
 * 2, "x") gives p2x, and i starts a StringBuilder from five parts, each null written as null.
 */
package androidx.appcompat.widget

import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Transformer that subscribes on the io scheduler and delivers on the main thread, and string
 * building shared by app code.
 */
object b_2 {
    @JvmStatic
    fun <T> a(): SingleTransformer<T, T> =
        SingleTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    @JvmStatic
    fun d(a: String?, b: Int): String = a + b

    @JvmStatic
    fun e(a: String?, b: Int, c: String?): String = a + b + c

    @JvmStatic
    fun i(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)
}
