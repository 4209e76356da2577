/*
 * When the confirm dialog reports its check, the whole peer-to-peer chat history with the settings
 * activity's accountId is cleared through the IM message service.
 */
package com.drameto.companion.nim.msgpage

import com.drameto.common.widget.dialog.CheckedCallback
import com.drameto.common.widget.dialog.DialogManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * Confirmed "delete all chat records": clears the history with the settings page's account.
 */
class ClearChatAction(val activity: ChatSettingActivity) : CheckedCallback {
    override fun onCheckedChanged(data: DialogManager.DialogData) {
        // The dialog data is not read; the activity's accountId at click time picks the session,
        // so it must already be set from the intent.
        NIMClient.getService(MsgService::class.java).clearChattingHistory(activity.accountId, SessionTypeEnum.P2P)
    }
}
