/*
 * Holds the settings activity it was made for. On success it calls refreshView so the page shows
 * the new pin state.
 */
package chatsetting

import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSettingActivity
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

/**
 * Result of the chat settings page's pin switch; success refreshes the page.
 */
class AddStickTopCallback(private val activity: ChatSettingActivity) : FetchCallback<Void> {
    override fun onSuccess(data: Void?) {
        activity.refreshView()
    }

    /**
     * Failures and exceptions leave the page unchanged.
     */
    override fun onFailed(code: Int) {
    }

    override fun onException(exception: Throwable) {
    }
}
