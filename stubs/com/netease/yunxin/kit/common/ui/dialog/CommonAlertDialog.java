// Stand-in for the NetEase IM UIKit's CommonAlertDialog: a plain Dialog; m are its button click handlers under the
// names the app's code calls, each closing the dialog.
package com.netease.yunxin.kit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class CommonAlertDialog extends Dialog {
    public CommonAlertDialog(Context context) {
        super(context);
    }

    public static void m(CommonAlertDialog dialog, View view) {
        dialog.dismiss();
    }
}
