/*
 * Moves the segment tab bar's selection to whichever page the ViewPager settles on, so swiping
 * also updates the highlighted tab. The scroll callbacks do nothing.
 */
package com.drameto.companion.nim.msgpage.contacts

import androidx.viewpager.widget.ViewPager

class ContractPageListener(val activity: ContractActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        activity.mBinding.segmentTabs.setCurrentTab(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
