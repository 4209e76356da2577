/*
 * BiConsumer for subscribe calls that ignores a successful result and passes any error to
 * handleThrowable.
 */
package com.drameto.companion.room.manager

import com.drameto.companion.utils.handleThrowable
import io.reactivex.functions.BiConsumer

/**
 * Result of a room setting update: a failure is shown to the user.
 */
class UpdateResultConsumer : BiConsumer<Any?, Throwable?> {
    override fun accept(result: Any?, error: Throwable?) {
        if (error != null) {
            handleThrowable(error)
        }
    }

    companion object {
        /**
         * Stateless, so one shared instance serves every caller.
         */
        @JvmField
        val INSTANCE = UpdateResultConsumer()
    }
}
