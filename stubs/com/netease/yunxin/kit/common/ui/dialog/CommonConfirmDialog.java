// Stand-in for the NetEase IM UIKit's CommonConfirmDialog: a plain Dialog; b, c are its button click handlers under the
// names the app's code calls, each closing the dialog.
package com.netease.yunxin.kit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class CommonConfirmDialog extends Dialog {
    public CommonConfirmDialog(Context context) {
        super(context);
    }

    public static void b(CommonConfirmDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void c(CommonConfirmDialog dialog, View view) {
        dialog.dismiss();
    }
}
