/*
 * Tab listener for RoomMoreDialog whose callbacks only check that the owner reference is non-null.
 */
package com.drameto.companion.room.dialog

import com.flyco.tablayout.listener.OnTabSelectListener
import java.util.Objects

class RoomUserInfoCallback(private val owner: RoomMoreDialog) : OnTabSelectListener {
    override fun onTabReselect(position: Int) {
        Objects.requireNonNull(owner)
    }

    override fun onTabSelect(position: Int) {
        Objects.requireNonNull(owner)
    }
}
