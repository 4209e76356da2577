/*
 * Shows toasts from any thread. Calls made off the main thread are posted as a ToastRunnable to a
 * handler on the main looper. Main-thread calls show the toast directly, using the application
 * instance as context. Below API 26, each toast's internal handler is replaced by reflection with
 * a wrapper that logs and drops exceptions raised while its messages are dispatched.
 */
package com.drameto.companion.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.drameto.companion.NightApplication;

import java.lang.reflect.Field;

public final class ToastUtils2 {
    public static Handler handler;

    // Wraps the toast's internal handler so exceptions while showing it are swallowed
    public static final class ToastHandler extends Handler {
        /**
         * The toast's original handler; every message is still handled by it, only now inside the
         * try.
         */
        public Handler target;

        public ToastHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            target.handleMessage(msg);
        }
    }

    public static void showToast(Context context, String str, int duration) {
        Toast toast = Toast.makeText(context, str, duration);
        toast.setText(str);
        // The reflection runs only below API 26. If any field lookup or cast fails, the exception
        // is ignored and the toast is shown with its original handler.
        if (Build.VERSION.SDK_INT < 26) {
            try {
                Field declaredField = Toast.class.getDeclaredField("mTN");
                declaredField.setAccessible(true);
                Field declaredField2 = declaredField.getType().getDeclaredField("mHandler");
                declaredField2.setAccessible(true);
                Object obj = declaredField.get(toast);
                declaredField2.set(obj, new ToastHandler((Handler) declaredField2.get(obj)));
            } catch (Exception ignore) {

            }
        }
        toast.show();
    }

    /**
     * Empty or null text shows nothing. The handler is created once, under the class lock, the
     * first time a background thread calls.
     */
    public static void showToastOnUi(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        NightApplication app = NightApplication.accessor.getInstance();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            synchronized (ToastUtils2.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
            handler.post(new ToastRunnable(app, str));
            return;
        }
        // Already on the main thread, so the toast is shown directly with long duration (1).
        showToast(app, str, 1);
    }

    public static void showToastSafe(String str) {
        NightApplication.accessor.getInstance();
        showToastOnUi(str);
    }
}
