// Stands in for the NetEase IM UIKit widget BackTitleBar (not served): a bar with a back icon.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BackTitleBar extends FrameLayout {
    private final ImageView backView;

    public BackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backView = new ImageView(context);
        addView(backView);
    }

    public void setOnBackIconClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }
}
