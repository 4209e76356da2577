// Stand-in for Qiniu's LogUtil: error logging through android.util.Log.
package com.qiniu.android.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String msg) {
        Log.e("Qiniu", String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
