// Stand-in for the NetEase IM UIKit's BarUtils: reads the system status bar height.
package com.netease.yunxin.kit.common.utils;

import android.content.Context;
import android.content.res.Resources;

public class BarUtils {
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
