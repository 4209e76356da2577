/*
 * Adapts any ServiceResult into a Single that emits the enabled flag given at construction,
 * ignoring the result's content.
 */
package com.drameto.companion.room

import com.drameto.companion.network.ServiceResult
import io.reactivex.Single
import io.reactivex.functions.Function

class BooleanResultMapper(private val enabled: Boolean) : Function<ServiceResult<*>, Single<Boolean>> {
    override fun apply(raw: ServiceResult<*>): Single<Boolean> {
        return Single.just(enabled)
    }

}
