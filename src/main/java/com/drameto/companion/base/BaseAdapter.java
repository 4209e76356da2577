/*
 * Generic list adapter whose item views are DataBinding layouts: getItemView inflates each layout
 * through DataBindingUtil and keeps the binding on the root view, and convert takes the binding
 * from the holder, sets the item under variableId and registers click listeners for the chosen
 * child ids.
 */
package com.drameto.companion.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gxqz.yeban.R;
import com.drameto.companion.gift.dialog.BindingViewHolder;

/**
 * @Description 基于 BaseQuickAdapter 的通用适配器
 * <p> 使用必要条件需要视图为DataBinding
 */
public class BaseAdapter<T> extends BaseQuickAdapter<T, BindingViewHolder> {


    /**
     * Binding variable id that convert assigns each list item to; it should match a variable
     * declared in the item layout.
     */
    public int variableId;

    /**
     * 需要设置点击事件的子视图 id
     */
    public @Nullable
    int[] clickableIds = null;

    public BaseAdapter(@LayoutRes int layoutResId, int variableId) {
        super(layoutResId);
        this.variableId = variableId;
    }

    @Override
    public void convert(BindingViewHolder helper, T item) {
        ViewDataBinding binding = helper.getBinding();
        ((binding)).setVariable(
                variableId,
                item);

        // Applies the new item at once instead of on the next frame, so a recycled row never
        // briefly shows the previous item's values.
        binding.executePendingBindings();

        int[] ids = this.clickableIds;
        // A null array means no child views get click listeners.
        if (ids != null) {
            for (int id : ids) {
                helper.addOnClickListener(id);
            }
        }
    }

    /**
     * 使用 DataBinding 创建条目视图，无法绑定时退回默认实现
     *
     * @param layoutResId
     * @param parent
     * @return
     */
    @Override
    public final View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding =
                DataBindingUtil.inflate(mLayoutInflater,
                        layoutResId, parent, false);

        // When no binding is produced for the layout, falls back to the default view creation,
        // which carries no binding.
        if (null == binding) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        // Keeps the binding on the root view under this tag key, tying each item view to its
        // binding.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }
}
