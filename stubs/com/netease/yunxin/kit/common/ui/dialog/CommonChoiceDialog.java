// Stand-in for the NetEase IM UIKit's CommonChoiceDialog: a plain Dialog; m, n are its button click handlers under the
// names the app's code calls, each closing the dialog.
package com.netease.yunxin.kit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class CommonChoiceDialog extends Dialog {
    public CommonChoiceDialog(Context context) {
        super(context);
    }

    public static void m(CommonChoiceDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void n(CommonChoiceDialog dialog, View view) {
        dialog.dismiss();
    }
}
