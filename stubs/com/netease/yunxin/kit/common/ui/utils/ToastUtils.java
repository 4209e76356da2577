// Stand-in for the NetEase IM UIKit's ToastUtils; b is the name the app's code calls it by.
package com.netease.yunxin.kit.common.ui.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void b(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
