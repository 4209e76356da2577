/*
 * Hosts a three-tab bill screen. Two BillRecordFragment pages with different first arguments and a
 * DiamondWithdrawFragment are paired, in list order, with the three titles. They are given to
 * BillPagerAdapter on the view pager, and the tab layout is bound to that pager. The back icon
 * finishes the activity.
 */
package com.drameto.companion.bill

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BindingConfig
import app.bill.BillRecordFragment
import app.bill.DiamondWithdrawFragment
import com.gxqz.yeban.R
import com.drameto.common.base.BaseVmActivity
import app.databinding.TabPagerBinding
import pager.BillPagerAdapter

class BillActivity : BaseVmActivity<TabPagerBinding>() {

    companion object {
        const val defaultTab = 0
    }

    val fragments = ArrayList<Fragment>()
    var titles = arrayListOf("收入", "支出", "提现记录")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragments.add(BillRecordFragment(1, 2))
        fragments.add(BillRecordFragment(2, 2))
        fragments.add(DiamondWithdrawFragment())

        binding.run {
            icon.setOnClickListener { finish() }
            viewPager.adapter = BillPagerAdapter(supportFragmentManager, fragments, titles.toTypedArray())

            // With three pages, this limit keeps every created page attached, so switching tabs
            // does not rebuild them.
            viewPager.offscreenPageLimit = fragments.size

            tabLayout.setViewPager(viewPager, titles.toTypedArray())
        }
    }

    override fun getDataBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_bill, null)
    }

}
