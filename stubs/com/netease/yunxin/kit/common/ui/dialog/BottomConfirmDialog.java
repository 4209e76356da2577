// Stand-in for the NetEase IM UIKit's BottomConfirmDialog: a plain Dialog; m, n are its button click handlers under the
// names the app's code calls, each closing the dialog.
package com.netease.yunxin.kit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class BottomConfirmDialog extends Dialog {
    public BottomConfirmDialog(Context context) {
        super(context);
    }

    public static void m(BottomConfirmDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void n(BottomConfirmDialog dialog, View view) {
        dialog.dismiss();
    }
}
