// Stands in for the NetEase IM UIKit widget TitleBarView (not served): a FrameLayout with an image at its end,
// shown once it has one.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class TitleBarView extends FrameLayout {
    private final ImageView rightImageView;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightImageView = new ImageView(context);
        rightImageView.setVisibility(GONE);
        addView(rightImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public void setRightImageRes(int resId) {
        rightImageView.setImageResource(resId);
        rightImageView.setVisibility(VISIBLE);
    }

    public void setRightImageClick(View.OnClickListener listener) {
        rightImageView.setOnClickListener(listener);
    }
}
