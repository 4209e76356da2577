/*
 * Page listener for RoomMoreDialog whose scroll callbacks do nothing; page selection only checks
 * that the owner reference is non-null.
 */
package com.drameto.companion.room.dialog

import androidx.viewpager.widget.ViewPager
import java.util.Objects

class RoomUserInfoPageListener(private val owner: RoomMoreDialog) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        Objects.requireNonNull(owner)
    }
}
