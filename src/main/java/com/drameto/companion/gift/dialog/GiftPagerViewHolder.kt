/*
 * Holds one gift type's ViewPager2 and its MagicIndicator dots; GiftTypePagerAdapter binds both,
 * and IndicatorPageChangeListener casts back to this type.
 */
package com.drameto.companion.gift.dialog

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.gxqz.yeban.R
import net.lucode.hackware.magicindicator.MagicIndicator

class GiftPagerViewHolder(view: View) : BaseGiftViewHolder(view) {
    val pager: ViewPager2 = itemView.findViewById(R.id.vp_gift_list_pager)!!
    val indicator: MagicIndicator = itemView.findViewById(R.id.v_indicator)!!
}
