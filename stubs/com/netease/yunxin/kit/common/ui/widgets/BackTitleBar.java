// Stands in for the NetEase IM UIKit widget BackTitleBar (not served): a bar with a back icon (the app's back arrow), a title and an
// action icon at its end (shown once it has an image).
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class BackTitleBar extends FrameLayout {
    private final ImageView backView;
    private final TextView titleView;
    private final ImageView actionView;

    public BackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backView = new ImageView(context);
        backView.setId(com.gxqz.yeban.R.id.title_bar_back);
        backView.setImageResource(com.gxqz.yeban.R.mipmap.ic_back_arrow);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        backView.setPadding(padding, padding, padding, padding);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.START | android.view.Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        actionView = new ImageView(context);
        actionView.setVisibility(GONE);
        addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.END | android.view.Gravity.CENTER_VERTICAL));
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public ImageView getActionView() {
        return actionView;
    }

    public void setActionImg(int resId) {
        actionView.setImageResource(resId);
        actionView.setVisibility(VISIBLE);
    }

    public void setActionListener(View.OnClickListener listener) {
        actionView.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnBackIconClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }
}
