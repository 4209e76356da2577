/*
 * Turns a tab tap into the matching ViewPager page. Reselecting the current tab does nothing.
 */
package com.drameto.companion.nim.msgpage.contacts

import com.flyco.tablayout.listener.OnTabSelectListener

class ContractTabListener(val activity: ContractActivity) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        activity.mBinding.viewPager.currentItem = position
    }

    override fun onTabReselect(position: Int) {

    }
}
