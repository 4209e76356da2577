package com.drameto.companion.room.rank

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.TabPagerBinding4
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gxqz.yeban.R

/**
 * The room's ranking (RoomRankFragment) and its online members (RoomOnlineFragment) on two tabs,
 * opened from the tag bar; picking a member closes it.
 */
class RoomRankDialog : DialogFragment() {
    private lateinit var binding: TabPagerBinding4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ErbanBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_room_rank_inside_room_sub, container, false)
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment = if (position == 0) {
                RoomRankFragment().apply { arguments = bundleOf("rankType" to 1) }
            } else {
                RoomOnlineFragment().apply { dismissAction = { dismissAllowingStateLoss() } }
            }
        }
        binding.segmentTabs.setTabData(arrayOf(getString(R.string.room_rank_tab), getString(R.string.title_online)))
        binding.segmentTabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.pager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.segmentTabs.currentTab = position
            }
        })
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }
}
