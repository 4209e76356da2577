/*
 * Shared RxJava callbacks in one class. accept handles a value by kind: it logs, prints a stack
 * trace or does nothing. apply unwraps a string ServiceResult for flatMap and ignores kind.
 */
package androidx.constraintlayout.core.state

import com.drameto.common.net.ResponseThrowable
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.network.ServiceResult
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Shared Rx callbacks; [kind] selects the body. The instances callers use are in the companion.
 */
class d(@JvmField val kind: Int) : Consumer<Any?>, Function<ServiceResult<String>, SingleSource<String>> {

    override fun accept(t: Any?) {
        // For 15, 18 and 27, t must be a Throwable or the cast fails; kinds 19, 22, 24, 26 and any
        // other reach the empty branch.
        when (kind) {
            // Open-mic notice sent.
            21 -> LogUtil2.logDebugTagged("tanzy", "open mic notice msg send success")
            // Errors of the rank list, of leaving leave mode and of the gift list timer.
            15, 18, 27 -> (t as Throwable).printStackTrace()
            // Results of the gift value switch, the send-gift setting and the move to a free mic.
            else -> {}
        }
    }

    /**
     * The result's data, or a ResponseThrowable with its code and message when it failed or has
     * no data.
     */
    override fun apply(t: ServiceResult<String>): SingleSource<String> {
        val data = t.data
        return if (t.isSuccess && data != null) {
            Single.just(data)
        } else {
            // A success with null data errors too, carrying that success code.
            Single.error(ResponseThrowable(t.code, t.message, null))
        }
    }

    /**
     * Kind per instance: q (15), t (18) and C (27) print errors, and w (21) logs. u, x, z and B do
     * nothing in accept. apply behaves the same on all of them.
     */
    companion object {
        @JvmField
        val q = d(15)
        @JvmField
        val t = d(18)
        @JvmField
        val u = d(19)
        @JvmField
        val w = d(21)
        @JvmField
        val x = d(22)
        @JvmField
        val z = d(24)
        @JvmField
        val B = d(26)
        @JvmField
        val C = d(27)
    }
}
