/*
 * Shows a bottom sheet with two tabs over a ViewPager2: the room's ranking and its online members.
 * Each page is created by the pager's adapter when first needed. The online page gets a
 * dismissAction that closes this dialog, so tapping a member leaves the sheet.
 */
package com.drameto.companion.room.rank

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseBindingDialogFragment
import app.base.BindingConfig
import app.databinding.TabLayoutBinding
import com.gxqz.yeban.R

/**
 * The room's list sheet from the tag bar's rank entry (fragment_room_rank): the contribution
 * ranking, and the online members, whose tap closes the sheet for the member's card.
 */
class RoomRankDialog : BaseBindingDialogFragment<TabLayoutBinding>() {
    override val config: BindingConfig
        get() = BindingConfig(R.layout.fragment_room_rank, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the bottom sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.ErbanBottomSheetDialog)
    }

    override fun onBeforeInflate() {
        // Full width and content height, pinned to the bottom edge of the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment = if (position == 0) {
                // The ranking tab always asks for rank type 1.
                RoomRankFragment().apply { arguments = bundleOf("rankType" to 1) }
            } else {
                // Closing with state loss allowed lets a tap dismiss the sheet even after the host
                // has saved its state.
                RoomOnlineFragment().apply { dismissAction = { dismissAllowingStateLoss() } }
            }
        }
        // The tab titles must keep the order of createFragment: ranking first, online second.
        mBinding.tabLayout.setViewPager2(mBinding.viewpager,
            listOf(getString(R.string.room2_rank_tab), getString(R.string.room2_online_tab)))
    }
}
