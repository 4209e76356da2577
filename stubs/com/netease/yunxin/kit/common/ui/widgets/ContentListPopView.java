// Stand-in for the NetEase IM UIKit's ContentListPopView: a popup listing item views in a column.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ContentListPopView extends PopupWindow {
    public ContentListPopView(Context context, List<Item> items) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        for (Item item : items) {
            item.view.setOnClickListener(v -> {
                dismiss();
                if (item.clickListener != null) {
                    item.clickListener.onClick(v);
                }
            });
            column.addView(item.view, item.params);
        }
        setContentView(column);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public static class Item {
        final View view;
        final LinearLayout.LayoutParams params;
        final View.OnClickListener clickListener;

        Item(View view, LinearLayout.LayoutParams params, View.OnClickListener clickListener) {
            this.view = view;
            this.params = params;
            this.clickListener = clickListener;
        }

        public static class Builder {
            private View view;
            private LinearLayout.LayoutParams params;
            private View.OnClickListener clickListener;

            public Builder configView(View view) {
                this.view = view;
                return this;
            }

            public Builder configParams(LinearLayout.LayoutParams params) {
                this.params = params;
                return this;
            }

            public Builder configClickListener(View.OnClickListener clickListener) {
                this.clickListener = clickListener;
                return this;
            }

            public Item build() {
                return new Item(view, params, clickListener);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private final List<Item> items = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(Item item) {
            items.add(item);
            return this;
        }

        public ContentListPopView build() {
            return new ContentListPopView(context, items);
        }
    }
}
