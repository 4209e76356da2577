// Stand-in for the NetEase IM UIKit's ScreenUtils: display size in pixels.
package com.netease.yunxin.kit.common.utils;

import android.content.res.Resources;

public class ScreenUtils {
    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
