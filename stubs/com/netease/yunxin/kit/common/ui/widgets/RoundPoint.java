// Stands in for the NetEase IM UIKit widget RoundPoint (not served): a plain View.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RoundPoint extends View {
    public RoundPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
