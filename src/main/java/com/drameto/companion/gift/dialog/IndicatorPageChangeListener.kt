/*
 * Forwards a gift pager's scroll state, scroll offsets and page selection to the indicator's
 * navigator, so the dots track the visible page. The holder must be a GiftPagerViewHolder, or each
 * callback throws a ClassCastException. A missing navigator turns the calls into no-ops.
 */
package com.drameto.companion.gift.dialog

import androidx.viewpager2.widget.ViewPager2

class IndicatorPageChangeListener(private val pagerHolder: BaseGiftViewHolder) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        pagerHolder.run {
            (this as GiftPagerViewHolder).indicator.navigator?.onPageScrollStateChanged(state)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pagerHolder.run {
            (this as GiftPagerViewHolder).indicator.navigator?.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
        }
    }

    override fun onPageSelected(position: Int) {
        pagerHolder.run {
            (this as GiftPagerViewHolder).indicator.navigator?.onPageSelected(position)
        }
    }
}
