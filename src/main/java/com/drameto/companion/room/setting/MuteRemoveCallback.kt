/*
 * Takes a RoomMuteUserListActivity so a successful unmute reloads that same screen's list. The
 * success payload is not read, and on error only msg reaches the toast while the code is dropped.
 */
package com.drameto.companion.room.setting

import app.network.api.Callback
import com.drameto.companion.utils.ToastUtils2

/**
 * Result of lifting one member's mute: success reloads the muted list, a failure shows its
 * message.
 */
class MuteRemoveCallback(private val activity: RoomMuteUserListActivity) : Callback<String> {
    override fun onSuccess(data: String?) {
        activity.loadMembers()
    }

    override fun onError(code: Int, msg: String?) {
        ToastUtils2.showToastSafe(msg)
    }
}
