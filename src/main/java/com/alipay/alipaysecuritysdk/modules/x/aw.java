package com.alipay.alipaysecuritysdk.modules.x;

import android.content.Context;

import java.io.File;

public final class aw {
    /**
     * Returns the sc_edge folder under the app's files directory, creating it if needed. Returns
     * "" without a context or when androidx.activity.d.fileExists rejects the path.
     */
    public static String a() {
        Context context = ak.a().a;
        if (context == null) {
            return "";
        }
        String path = context.getApplicationContext().getFilesDir() + "/sc_edge";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (!androidx.activity.d.fileExists(path)) {
            return "";
        }
        return path;
    }
}
