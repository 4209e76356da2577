/*
 * A bottom-sheet-styled dialog that shows two ranking pages in a ViewPager2 with titled tabs.
 * onCreate hands this same rankLists object to the pager adapter. Nothing here notifies the
 * adapter of later changes, so the lists should be filled before the dialog is first created.
 */
package com.drameto.companion.game.forevermark

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import com.gxqz.yeban.R
import app.databinding.TabPagerBinding5
import com.drameto.companion.game.forevermark.bean.BoxV2LuckyRank

class GoldBoxRankDialog(context: Context) : AppCompatDialog(context, R.style.ErbanBottomSheetDialog),
    View.OnClickListener {
    private lateinit var binding: TabPagerBinding5
    /**
     * The title order matches the rankLists index. The adapter shows its tips text only on index
     * 1.
     */
    var tabTitles = arrayListOf("欧皇榜", "幸运榜")
    var rankLists: ArrayList<ArrayList<BoxV2LuckyRank>> = ArrayList()

    override fun onClick(view: View) {
        when (view.id) {
            // Tapping the close icon or the root view dismisses the dialog.
            R.id.iv_close, R.id.root -> dismiss()
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_goldbox_v2_rank, null)
        setContentView(contentView.rootView)
        // The !! throws if the inflated layout has no data binding.
        binding = DataBindingUtil.bind(contentView)!!
        binding.setClickHandler(this)
        val pagerAdapter = GoldBoxRankPagerAdapter(getContext(), rankLists)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager2(binding.viewPager, tabTitles)
    }
}
