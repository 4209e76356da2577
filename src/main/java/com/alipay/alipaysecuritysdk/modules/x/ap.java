/*
 * Implements al with fixed results: an empty local token and a new TokenResult.
 * getSimpleDeviceInfo builds a map of short keys from Build fields and fixed labels. When a
 * context is given, it also adds the package name and x_2.a(context).
 */
package com.alipay.alipaysecuritysdk.modules.x;

import android.content.Context;
import android.os.Build;

import com.alipay.alipaysecuritysdk.common.exception.APSecException;
import com.alipay.alipaysecuritysdk.common.model.TokenResult;

import java.util.HashMap;
import java.util.Map;

public final class ap implements al {
    @Override
    public final String getLocalToken(String str) {
        return "";
    }

    @Override
    public final TokenResult getTokenResultFromCache(String str) throws APSecException {
        return new TokenResult();
    }

    @Override
    public final Map<String, String> getSimpleDeviceInfo(Context context) {
        HashMap<String, String> info = new HashMap<>();
        info.put("AE1", "android");
        info.put("AE10", Build.MODEL);
        info.put("AE12", Build.VERSION.RELEASE);
        info.put("AA3", "APPSecuritySDK-DeepSec");
        info.put("AA4", "P7.0.1.20220813");
        // A null context leaves AA1 and AA2 out, which leaves six entries instead of eight.
        if (context != null) {
            info.put("AA2", x_2.a(context));
            info.put("AA1", context.getPackageName());
        }
        // Build.VERSION.SDK holds the API level as a string.
        info.put("AE13", Build.VERSION.SDK);
        return info;
    }
}
