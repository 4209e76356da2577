/*
 * Binds option entries, each a DialogCallbacks with a name and icon resource, into
 * item_room_opt_dialog rows, showing both and giving each row a click listener built from its
 * option.
 */
package com.drameto.companion.room.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.action.ActionClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gxqz.yeban.R;

import dialogs.DialogCallbacks;

import java.util.List;
import java.util.Objects;

public class OptAdapter extends BaseQuickAdapter {
    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        DialogCallbacks option = (DialogCallbacks) item;
        View view = holder.getView(R.id.tv_name);
        TextView nameView = (TextView) view;
        // A null item fails here with NullPointerException before any view is changed.
        Objects.requireNonNull(option);
        nameView.setText(option.name);
        holder.setImageResource(R.id.iv_icon, option.iconRes);
        holder.setText(R.id.tv_name, option.name).setImageResource(R.id.iv_icon, option.iconRes);
        // A new listener is built on every bind, so a recycled row always clicks through to the
        // option it currently shows.
        holder.itemView.setOnClickListener(new ActionClickListener(option, 16));
    }

    public OptAdapter(@Nullable List data) {
        super(R.layout.item_room_opt_dialog, data);
    }
}
