/*
 * Serves ChargeActivity in two roles. As the grid's item click listener it records the tapped
 * ChargeBean and marks it as the only selected item. As an Rx Consumer it receives wallet info and
 * shows the gold balance when it exceeds the activity's goldCoin.
 */
package com.drameto.companion.wallet.page

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drameto.common.utils.CollectionUtils
import com.drameto.companion.pay.bean.ChargeBean
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.wallet.bean.WalletInfo
import io.reactivex.functions.Consumer
import app.net2.AppHelper

class ChargeItemListener(val activity: ChargeActivity) : Consumer<Any?>,
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val list: List<ChargeBean> = activity.adapter!!
            .data as List<ChargeBean>
        // An empty list leaves the selection and the button text unchanged.
        if (!CollectionUtils.isEmpty(list)) {
            activity.selectedCharge = list[position]
            var i = 0
            val length = list.size
            // Exactly one item ends up selected. For example, tapping position 1 of three items
            // leaves the flags as false, true, false.
            while (i < length) {
                list[i].isSelected = position == i
                i++
            }
            activity.adapter?.notifyDataSetChanged()
            // The pay button shows the money value of the chosen item.
            activity.binding.actionButton.setText("${activity.selectedCharge?.money}")
        }
    }

    override fun accept(result: Any?) {
        // The result is cast to WalletInfo, and a null info counts as 0.0. With goldCoin at 10.0
        // and goldNum at 25.5, the text is set to the formatted 25.5; with goldCoin at its initial
        // 0.0, a null info shows nothing.
        val info = result as WalletInfo?
        if (activity.goldCoin < (info?.goldNum ?: 0.0)) {
            activity.binding.tertiaryText.text =
                if (info == null) null else AppHelper.formatDecimal(info.goldNum)
            ToastUtils2.showToastSafe("")
        }

    }
}
