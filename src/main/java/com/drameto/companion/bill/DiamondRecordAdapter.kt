/*
 * Fills a withdrawal record row from a DiamondWdItem through its view binding, after the base
 * class bind. It sets the amount text, a yyyy/MM/dd date from createTime, and a status whose text
 * and colour come first from isFail and then from statusStr.
 */
package com.drameto.companion.bill

import android.graphics.Color
import com.bumptech.glide.f
import com.gxqz.yeban.R
import com.drameto.companion.base.BaseAdapter
import com.drameto.companion.databinding.ItemBillWithdrawRecordBinding
import com.drameto.companion.gift.dialog.BindingViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DiamondRecordAdapter: BaseAdapter<DiamondWdItem>(R.layout.item_bill_withdraw_record, 13) {

    var label: String? = null
    override fun convert(helper: BindingViewHolder, item: DiamondWdItem?) {
        super.convert(helper, item)
        val v = helper.binding as ItemBillWithdrawRecordBinding
        item?.run {
            v.statusLayout.background = f.w(5f, "EFEFEF")
            v.statusText.setTextColor(Color.parseColor("#FF2F2F"))
            v.contentText.text = "钻石提现${this.money}元"
            // If formatting throws, the stack trace is printed and the date shows as an empty
            // string.
            v.dateText.text = try {
                SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(createTime))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: ""
            if (this.isFail) {
                v.statusText.setTextColor(Color.parseColor("#FF6B6B"))
                v.statusText.text = "提现失败"
                // Failed rows get a click listener that does nothing.
                helper.itemView.setOnClickListener { }
            }else {
                v.statusText.setTextColor(Color.parseColor("#65A6FF"))
                v.statusText.text = "提现成功"
            }

            // Checked last, so a 审核中 status overrides the success or failure text and colour set
            // above.
            if ("审核中" == this.statusStr) {
                v.statusText.setTextColor(Color.BLACK)
                v.statusText.text = "审核中"
            }
        }
    }
}
