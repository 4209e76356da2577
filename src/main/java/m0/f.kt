/*
 * One Consumer class whose behaviour depends on kind. Two shared instances exist, and any kind
 * other than 11 ignores its value.
 */
package m0

import io.reactivex.functions.Consumer

/**
 * Shared Rx callbacks; [kind] selects the body.
 */
class f(@JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            // The gift list request failed; the list read from preferences stays in use.
            11 -> (t as Throwable).printStackTrace()
            // The seat's gift value was cleared; the result needs no handling.
            else -> {}
        }
    }

    companion object {
        @JvmField
        val m = f(11)
        @JvmField
        val w = f(21)
    }
}
