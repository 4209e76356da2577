// Stand-in for the NetEase IM UIKit's ALog: writes to android.util.Log.
package com.netease.yunxin.kit.alog;

import android.util.Log;

public class ALog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String module, String tag, String msg) {
        Log.d(tag, module + ": " + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
