// Stand-in for the NetEase IM UIKit's XKitUtils: holds the application context IMKitClient was given.
package com.netease.yunxin.kit.common.utils;

import android.content.Context;

public class XKitUtils {
    private static Context applicationContext;

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
