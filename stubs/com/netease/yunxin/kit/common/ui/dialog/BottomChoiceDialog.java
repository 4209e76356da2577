// Stand-in for the NetEase IM UIKit's BottomChoiceDialog: lists the choices it is handed (their titles) above a
// cancel row. a (cancel) and b (pick an item) are its click handlers under the names the app's code calls; the
// rows' clicks reach them through the app's dispatch classes, where the shrinker merged the kit's click lambdas
// (ItemClickListener type 0, ActionClickListener type 0).
package com.netease.yunxin.kit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yunxin.kit.common.ui.action.ActionItem;

import java.util.List;

import app.ui.action.ActionClickListener;
import app.ui.action.ItemClickListener;

public class BottomChoiceDialog extends Dialog {
    public interface OnChoiceListener {
        void onChoice(String key);

        void onCancel();
    }

    private OnChoiceListener listener;

    public BottomChoiceDialog(Context context, List<ActionItem> choices) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        for (ActionItem item : choices) {
            TextView choice = row(context, android.R.id.text1);
            choice.setText(item.getTitleResId());
            choice.setOnClickListener(new ItemClickListener(this, item, 0));
            column.addView(choice);
        }
        TextView cancel = row(context, android.R.id.button2);
        cancel.setText("取消");
        cancel.setOnClickListener(new ActionClickListener(this, 0));
        column.addView(cancel);
        setContentView(column);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private static TextView row(Context context, int id) {
        TextView row = new TextView(context);
        row.setId(id);
        row.setGravity(Gravity.CENTER);
        row.setPadding(48, 36, 48, 36);
        return row;
    }

    public void setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    public static void a(BottomChoiceDialog dialog, View view) {
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
        dialog.dismiss();
    }

    public static void b(BottomChoiceDialog dialog, ActionItem item, View view) {
        if (dialog.listener != null) {
            dialog.listener.onChoice(item.getAction());
        }
        dialog.dismiss();
    }
}
