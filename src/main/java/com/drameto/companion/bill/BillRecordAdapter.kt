/*
 * Binds one BillV2Bean into a bill record row. Every text row is filled first, then typeDesc picks
 * which rows stay visible, while flowType and recordKind, both set from outside, change signs,
 * labels and the order row. In this adapter library, setGone(id, true) shows a view and false
 * hides it.
 */
package com.drameto.companion.bill

import android.widget.LinearLayout
import com.bumptech.glide.f
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gxqz.yeban.R
import app.reflect.p_2
import app.net2.AppHelper

class BillRecordAdapter(list: List<BillV2Bean>?, var flowType: Int): BaseQuickAdapter<BillV2Bean, BaseViewHolder>(R.layout.item_bill_record, list) {
    var recordKind = 0
    override fun convert(helper: BaseViewHolder, item: BillV2Bean) {
        var root = helper.getView<LinearLayout>(R.id.root)
        root.background = f.w(5f, "EFEFEF")
        // A flowType of 1 prefixes the amount with a plus sign and uses the label 送礼; any other
        // flowType shows the amount unsigned with the label 收礼.
        helper.setText(R.id.tv_time, String.format("时间：%s", p_2.q(item.createTime, "year-mon-day hour:min:sec")))
                .setText(R.id.tv_type, String.format("类型：%s", item.typeDesc))
                    .setText(R.id.tv_gift, String.format("礼物：%s*%d", item.giftName, item.num))
                        .setText(R.id.tv_number, String.format("%s%s", if (flowType == 1) "+" else "", AppHelper.formatCountShort(item.amount)))
                        .setText(R.id.tv_id, String.format("%s用户id：%s", if (flowType == 1) "送礼" else "收礼", item.targetErbanNo))
                        .setText(R.id.tv_disguise, String.format("装扮：%s", item.disguiseDesc))
                        .setGone(R.id.tv_invite_user, false)
                    .setGone(R.id.tv_orderId, false)
        // These three types are exact matches and hide the gift, id and disguise rows. Later
        // branches use contains and are tried in order, so a typeDesc holding both 红包 and 装扮 takes
        // the 红包 branch.
        if (item.typeDesc == "活动" || item.typeDesc == "充值" || item.typeDesc == "钻石兑换金币") {
            helper.setGone(R.id.tv_gift, false).setGone(R.id.tv_id, false).setGone(R.id.tv_disguise, false)
        }else if (item.typeDesc.contains("开黑退还") || item.typeDesc.contains("开黑")) {
            // The disguise row is reused here to show the service product text.
            helper.setGone(R.id.tv_gift, false).setGone(R.id.tv_id, false).setGone(R.id.tv_invite_user, true).setGone(R.id.tv_disguise, true)
                    .setText(R.id.tv_disguise, "商品: " + item.playServeDesc)
            // Only recordKind 2 with flowType 1 shows the order number and labels the target as
            // the paying user; every other combination labels it as the invited user.
            if (recordKind == 2 && flowType == 1) {
                helper.setGone(R.id.tv_orderId, true)
                        .setText(R.id.tv_orderId, "订单编号:" + item.playOrderId)
                helper.setText(R.id.tv_invite_user, "付费用户ID:" + item.targetErbanNo)
            }else {
                helper.setText(R.id.tv_invite_user, "受邀用户ID:" + item.targetErbanNo)
            }
        }else if (item.typeDesc.contains("红包")) {
            helper.setGone(R.id.tv_gift, false).setGone(R.id.tv_disguise, false)
                    .setText(R.id.tv_id, String.format("%s用户id：%s", "发红包", item.targetErbanNo))
        }else if (item.typeDesc.contains("装扮")) {
            helper.setGone(R.id.tv_disguise, true).setGone(R.id.tv_gift, false).setGone(R.id.tv_id, false)
        }else {
            // when(null) takes its first branch when giftName is null, hiding gift and disguise
            // and relabelling the id row with 开通; otherwise the gift and id rows are shown.
            when (null) {
                item.giftName -> {
                    helper.setGone(R.id.tv_gift, false).setGone(R.id.tv_disguise, false)
                            .setText(R.id.tv_id, String.format("%s用户id：%s", "开通", item.targetErbanNo))
                }
                else -> {
                    helper.setGone(R.id.tv_gift, true).setGone(R.id.tv_disguise, false).setGone(R.id.tv_id, true)
                }
            }
        }


    }
}
