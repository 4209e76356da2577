/*
 * Writes each package's diamond count into cost_diamond and sets the item view's selected state
 * for the layout to style.
 */
package com.drameto.companion.diamond.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drameto.companion.diamond.bean.WithdrwaListInfo
import com.gxqz.yeban.R

/**
 * The withdraw packages in a grid; the item at [selectPosition], or one marked isSelected, shows
 * as selected.
 */
class WithdrawJewelAdapter : BaseQuickAdapter<WithdrwaListInfo, BaseViewHolder>(R.layout.item_withdraw_excharge) {
    /**
     * -1 matches no position, so until it is set only items with isSelected show as selected.
     */
    var selectPosition = -1

    override fun convert(helper: BaseViewHolder, item: WithdrwaListInfo) {
        helper.setText(R.id.cost_diamond, item.diamondNum.toString())
        // Either test alone selects the item, so two different items can show as selected at once.
        helper.itemView.isSelected = helper.adapterPosition == selectPosition || item.isSelected
    }
}
