// Stand-in for the Alipay security SDK's internal app-info helper x_2: a gives the app's version name.
package com.alipay.alipaysecuritysdk.modules.x;

import android.content.Context;
import android.content.pm.PackageManager;

public final class x_2 {
    public static String a(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
