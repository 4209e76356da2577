/*
 * Sizes a ViewPager to its tallest child: after the normal pass each child is re-measured and the
 * largest height becomes the pager's own.
 */
package com.drameto.companion.room.wiget.viewpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class SelfAdaptingViewpager extends ViewPager {


    public SelfAdaptingViewpager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 下面遍历所有child的高度
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Fixed child heights are measured exactly, wrap_content at most the available height;
            // pages of 300 and 520 px give 520.
            child.measure(widthMeasureSpec, ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            int childHeight = child.getMeasuredHeight();
            if (childHeight > maxChildHeight)
                maxChildHeight = childHeight;

        }


        // UNSPECIFIED has zero mode bits, so this spec equals maxChildHeight itself; no children
        // gives 0.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.UNSPECIFIED);
        setMeasuredDimension(getMeasuredWidth(), heightMeasureSpec);
    }


}
