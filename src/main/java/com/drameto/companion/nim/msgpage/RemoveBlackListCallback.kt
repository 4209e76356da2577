/*
 * Passes black to showBlackList on success and its negation on failure or exception, so the shown
 * state follows whether the request went through.
 */
package com.drameto.companion.nim.msgpage

import com.netease.nimlib.sdk.RequestCallback

/**
 * Result of removing the chat's account from the blacklist; a failure restores the previous state.
 */
class RemoveBlackListCallback(val activity: ChatSettingActivity, val black: Boolean) : RequestCallback<Void?> {
    override fun onSuccess(result: Void?) {
        activity.showBlackList(black)
    }

    override fun onFailed(code: Int) {
        activity.showBlackList(!black)
    }

    override fun onException(exception: Throwable) {
        activity.showBlackList(!black)
    }
}
