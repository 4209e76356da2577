/*
 * Unwraps a ServiceResult in a Single to its data, and returns the stack as it stands at the call.
 */
package androidx.appcompat.widget

import com.drameto.common.net.ResponseThrowable
import com.drameto.companion.network.ServiceResult
import io.reactivex.Single
import io.reactivex.SingleTransformer

/**
 * Transformer from a ServiceResult to its data, and the current stack trace for the log helpers.
 */
object a_2 {
    /**
     * A failed result, or one without data, becomes a ResponseThrowable with the result's code and
     * message.
     */
    @JvmStatic
    fun <T> toData(): SingleTransformer<ServiceResult<T>?, T> = SingleTransformer { upstream ->
        upstream.flatMap { result ->
            val data = result.data
            // A success with null data is also a failure: such a result ends in an error that
            // carries its own success code and message.
            if (result.isSuccess && data != null) {
                Single.just<T>(data)
            } else {
                Single.error<T>(ResponseThrowable(result.code, result.message, null))
            }
        }
    }

    /**
     * The Throwable is built inside this method, so the caller's own frame is not the first entry.
     */
    @JvmStatic
    fun stackTrace(): Array<StackTraceElement> = Throwable().stackTrace
}
