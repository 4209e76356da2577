/*
 * Binds each ChargeBean in the wallet's recharge list to one list_item_my_wallet row. Each row
 * shows the product name and price, and switches between a selected and a normal look based on the
 * bean's isSelected flag. BaseQuickAdapter inflates the layout passed to the constructor and calls
 * convert for every visible row, so all styling is reapplied on each bind.
 */
package com.drameto.companion.wallet.page;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gxqz.yeban.R;
import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.pay.bean.ChargeBean;

/**
 * 充值列表适配器
 */
public class ChargeAdapter extends BaseQuickAdapter {

    public ChargeAdapter() {
        super(R.layout.list_item_my_wallet);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // Items arrive as Object, so anything other than a ChargeBean throws ClassCastException
        // here; a null item skips binding entirely.
        ChargeBean data = (ChargeBean) item;
        if (data != null) {

            LogUtil2.logInfo("alex", "我的钱包，tiem,数量");

            // String concatenation turns prodName into text whatever its type, and money gets the
            // yuan sign in front, e.g. money 6 shows as ￥6.
            helper.setText(R.id.item_charge_gold, data.prodName + "")
                    .setText(R.id.item_charge_money, "￥" + data.money);
            // Both branches set every view because rows are recycled, except the first-charge tag:
            // it is only hidden in the unselected branch, so a selected row keeps whatever
            // visibility the tag had before.
            if (data.isSelected) {
                helper.setBackgroundRes(R.id.ll_selector, R.drawable.bg_charge_select);
                helper.setTextColor(R.id.item_charge_gold, Color.parseColor("#FFFFFF"));
                // #99FFFFFF is white with alpha 0x99, about 60% opacity.
                helper.setTextColor(R.id.tv_desc_jb, Color.parseColor("#99FFFFFF"));
                helper.setTextColor(R.id.item_charge_money, Color.parseColor("#FFFFFF"));
                helper.setVisible(R.id.wallet_chosed_view, true);
            } else {
                helper.setBackgroundRes(R.id.ll_selector, R.drawable.bg_charge_normal);
                helper.setTextColor(R.id.item_charge_gold, Color.parseColor("#1A1A1A"));
                helper.setTextColor(R.id.tv_desc_jb, Color.parseColor("#E3E3E3"));
                helper.setTextColor(R.id.item_charge_money, Color.parseColor("#1A1A1A"));
                helper.setVisible(R.id.wallet_chosed_view, false);
                helper.setVisible(R.id.wallet_tag_firstcharge, false);
            }
        }
    }

}
