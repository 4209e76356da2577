/*
 * Binds game option entries into item_room_game_list_dialog rows, setting each row's name and icon
 * from its DialogCallbacks and routing row clicks through a router given this adapter.
 * OptPagerAdapter builds it for the game page and assigns its listener.
 */
package com.drameto.companion.room.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.action.SwitchClickRouterExtended;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gxqz.yeban.R;

import dialogs.DialogCallbacks;

import java.util.List;

public class OptGameAdapter extends BaseQuickAdapter {
    /**
     * Set after construction by OptPagerAdapter; null until then.
     */
    public OptGameAdapter.OptGameListener listener;

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        DialogCallbacks option = (DialogCallbacks) item;
        View view = holder.getView(R.id.tv_name);
        TextView nameView = (TextView) view;
        view = holder.getView(R.id.iv_icon);
        ImageView iconView = (ImageView) view;
        String name = option.name;
        nameView.setText(name);
        iconView.setImageResource(option.iconRes);
        view = holder.itemView;
        // The router receives the adapter itself, not the bound option.
        View.OnClickListener clickListener = new SwitchClickRouterExtended(this, 17);
        view.setOnClickListener(clickListener);
    }

    public OptGameAdapter(@Nullable List data) {
        super(R.layout.item_room_game_list_dialog, data);
    }

    /**
     * Declares no methods, so implementations carry no callbacks.
     */
    public interface OptGameListener {
    }
}
