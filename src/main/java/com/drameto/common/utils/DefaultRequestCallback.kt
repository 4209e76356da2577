/*
 * Implements every RequestCallback method as a no-op, so results, failure codes and exceptions are
 * all dropped.
 */
package com.drameto.common.utils

import com.netease.nimlib.sdk.RequestCallback

/**
 * A request callback for calls whose outcome is not needed.
 */
class DefaultRequestCallback<T> : RequestCallback<T> {
    override fun onSuccess(result: T) {
    }

    override fun onFailed(code: Int) {
    }

    override fun onException(exception: Throwable?) {
    }
}
