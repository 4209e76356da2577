/*
 * Full-screen dialog that shows the gift record layout with a transparent window background and a
 * close icon. onStart applies a 0.6 dim behind the window and dismiss resets the dim to 1.0, and
 * on dismissal a DismissListener removes the activity's content fragment.
 */
package com.drameto.companion.game.forevermark;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.gxqz.yeban.R;

import app.ui.action.ClickDispatcher;

// 宝箱礼物记录弹窗
public final class GiftRecordDialog extends AppCompatDialog {

    /**
     * Kept in its own field so DismissListener can test whether it is a FragmentActivity.
     */
    public Context context;
    public static final int DEFAULT_TYPE = 0;

    public GiftRecordDialog(@NonNull Context context) {
        super(context);
        //构造方法中传递上下文
        this.context = context;
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set again in onStart together with setCancelable, so outside taps and back both close
        // the dialog each time it is shown.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_box_gift_record_v2);
        // A colour of 0 is fully transparent, so only the layout's own backgrounds are drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Clicks on the close icon are handled by ClickDispatcher with code 3.
        findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this, 3));
        // Set in onCreate, so the listener exists before the first dismissal.
        setOnDismissListener(new DismissListener(this));
    }

    /**
     * Stretches the window to match_parent in both directions (-1) and turns on FLAG_DIM_BEHIND
     * (2), so the given amount dims the screen behind it: 0.6 while shown, 1.0 after dismiss.
     */
    public final void applyDimAmount(float dimAmount) {
        android.view.WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = -1;
        layoutParams.height = -1;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(2);
        getWindow().setDimAmount(dimAmount);
    }


    @Override
    public final void onStart() {
        super.onStart();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Object windowManager = getContext().getSystemService("window");
        android.view.Display display = ((android.view.WindowManager) windowManager).getDefaultDisplay();
        display.getRealMetrics(new DisplayMetrics());
        // Runs on every onStart, so the dim is applied again each time the dialog is shown.
        applyDimAmount(0.6f);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Applied after super.dismiss, once the window has been told to close.
        applyDimAmount(1.0f);
    }
}
