/*
 * A BaseQuickAdapter row holder whose only addition is getBinding, which reads the binding stored
 * on the row view under the library's data-binding tag id.
 */
package com.drameto.companion.gift.dialog;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gxqz.yeban.R;

/**
 * Row holder of BaseAdapter: gives back the data binding that BaseAdapter.getItemView tagged on
 * the row.
 */
public class BindingViewHolder extends BaseViewHolder {

    public BindingViewHolder(View view) {
        super(view);
    }

    public ViewDataBinding getBinding() {
        // Returns null when the row has no tag under that id.
        return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
    }
}
