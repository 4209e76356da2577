// Stand-in for the NetEase IM UIKit's PhotoChoiceDialog: a plain Dialog; a, c, d are its button click handlers under the
// names the app's code calls, each closing the dialog.
package com.netease.yunxin.kit.common.ui.photo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class PhotoChoiceDialog extends Dialog {
    public PhotoChoiceDialog(Context context) {
        super(context);
    }

    public static void a(PhotoChoiceDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void c(PhotoChoiceDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void d(PhotoChoiceDialog dialog, View view) {
        dialog.dismiss();
    }
}
