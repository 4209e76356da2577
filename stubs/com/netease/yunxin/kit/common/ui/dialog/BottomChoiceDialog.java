// Stand-in for the NetEase IM UIKit's BottomChoiceDialog; a (cancel) and b (pick an item) are its click handlers
// under the names the app's code calls.
package com.netease.yunxin.kit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.netease.yunxin.kit.common.ui.action.ActionItem;

public class BottomChoiceDialog extends Dialog {
    public interface OnChoiceListener {
        void onChoice(String key);

        void onCancel();
    }

    private final OnChoiceListener listener;

    public BottomChoiceDialog(Context context, OnChoiceListener listener) {
        super(context);
        this.listener = listener;
    }

    public static void a(BottomChoiceDialog dialog, View view) {
        dialog.listener.onCancel();
        dialog.dismiss();
    }

    public static void b(BottomChoiceDialog dialog, ActionItem item, View view) {
        dialog.listener.onChoice(item.getAction());
        dialog.dismiss();
    }
}
