package com.drameto.companion.room.dialog

import tabs.OnTabActionListener
import java.util.Objects

/**
 * Both tab callbacks only assert that owner is non-null and do nothing else.
 */
class RoomUserInfoCallback(private val owner: RoomMoreDialog) : OnTabActionListener {
    override fun onTabReset() {
        Objects.requireNonNull(owner)
    }

    override fun onTabSelected(position: Int) {
        Objects.requireNonNull(owner)
    }
}
