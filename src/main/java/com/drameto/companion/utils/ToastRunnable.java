/*
 * Runnable that shows a toast with the given context and message when run, so it can be posted to
 * the main thread.
 */
package com.drameto.companion.utils;

import android.content.Context;

public final class ToastRunnable implements Runnable {
    public final Context context;
    public final String message;
    public final int duration;

    public ToastRunnable(Context context, String str) {
        this.context = context;
        this.message = str;
        // Duration 1 equals Toast.LENGTH_LONG.
        this.duration = 1;
    }

    @Override
    public final void run() {
        ToastUtils2.showToast(this.context, this.message, this.duration);
    }
}
