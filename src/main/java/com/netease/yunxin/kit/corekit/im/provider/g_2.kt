/*
 * A friend-change observer whose onEvent ignores the notification. The companion instance c, with
 * kind 1, gives registration and unregistration the same object.
 */
package com.netease.yunxin.kit.corekit.im.provider

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify

/**
 * Shared observers; c is the friend change observer that FriendListRepository registers. The code
 * names no work for it, so it does nothing with the change.
 */
class g_2(@JvmField val kind: Int) : Observer<FriendChangedNotify> {
    override fun onEvent(notify: FriendChangedNotify?) {
    }

    companion object {
        @JvmField
        val c = g_2(1)
    }
}
