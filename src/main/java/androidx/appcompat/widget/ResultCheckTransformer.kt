/*
 * Checks each ServiceResult in a Single by isSuccess alone: a success passes on whole, with or
 * without data, and a failure ends the chain as an error carrying the result's code and message.
 */
package androidx.appcompat.widget

import com.drameto.common.net.ResponseThrowable
import com.drameto.companion.network.ServiceResult
import io.reactivex.Single
import io.reactivex.SingleTransformer

/**
 * Transformer that passes a successful ServiceResult on and turns a failed one into a
 * ResponseThrowable with the result's code and message.
 */
object ResultCheckTransformer {
    @JvmStatic
    fun <T : ServiceResult<*>?> create(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream.flatMap { result ->
            if (result.isSuccess) {
                Single.just<T>(result)
            } else {
                Single.error<T>(ResponseThrowable(result.code, result.message, null))
            }
        }
    }
}
