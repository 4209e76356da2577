/*
 * Binds user-management entries into item_user_manage rows: each row shows the item's name, hides
 * its divider only at the top position, and colours the name by item id. The adapter starts with
 * no data.
 */
package com.drameto.companion.room.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gxqz.yeban.R;
import com.drameto.companion.room.bean.UserManageItem;

public class UserManageAdapter extends BaseQuickAdapter {
    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        UserManageItem manageItem = (UserManageItem) item;
        // A null item leaves the row exactly as its previous binding left it.
        if (manageItem != null) {
            View itemView = holder.itemView;
            TextView nameView = (TextView) itemView.findViewById(R.id.tv_item_name);
            View divider = holder.itemView.findViewById(R.id.view_lin);
            // Only the top row hides its divider. Both branches are needed because rows
            // are recycled.
            if (holder.getBindingAdapterPosition() == 0) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            String name = manageItem.getName();
            nameView.setText(name);
            int id = manageItem.getId();
            // Items 5 to 8 are highlighted
            if (id != 5 && id != 6 && id != 7 && id != 8) {
                Resources resources = this.mContext.getResources();
                int color = resources.getColor(R.color.white);
                nameView.setTextColor(color);
            } else {
                nameView.setTextColor(Color.parseColor("#3DFFF2"));
            }

        }
    }

    public UserManageAdapter() {
        super(R.layout.item_user_manage);
    }
}
