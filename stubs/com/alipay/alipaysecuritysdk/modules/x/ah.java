// Stand-in for the Alipay security SDK's internal logger ah.
package com.alipay.alipaysecuritysdk.modules.x;

import android.util.Log;

public final class ah {
    public static void a(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
