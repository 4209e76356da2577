/*
 * Routes an error received as an RxJava Consumer value to one of three handlers chosen by kind.
 * The companion holds one shared instance per kind.
 */
package com.drameto.companion.room.dialog

import com.drameto.companion.utils.convertThrowable
import io.reactivex.functions.Consumer

// kind selects which of the error handlers runs
class ErrorHandler(val kind: Int) : Consumer<Any?> {
    companion object {

        @JvmField
        val MANAGE_ERROR = ErrorHandler(0)
        @JvmField
        val LOG_ERROR = ErrorHandler(1)

        @JvmField
        val PRINT_ERROR = ErrorHandler(2)
    }

    override fun accept(t: Any?) {
        // Any kind other than 0 or 1 prints the stack trace, and every branch casts the value to
        // Throwable first.
        when (kind) {
            0 -> UserManageItemHandler.logError(t as Throwable)
            1 -> convertThrowable(t as Throwable, "")
            else -> (t as Throwable).printStackTrace()
        }
    }
}
