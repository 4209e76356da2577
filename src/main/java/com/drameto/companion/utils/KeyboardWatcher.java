/*
 * Detects the soft keyboard opening and closing by watching how the height of the visible window
 * frame changes on each global layout of the activity's decor view. It reports each change to a
 * listener held through a weak reference, so the watcher does not keep that listener alive.
 */
package com.drameto.companion.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

//软键盘监听器
public final class KeyboardWatcher {
    public interface SoftKeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    public View decorView;
    public WeakReference<SoftKeyboardListener> listener;
    /**
     * Baseline height of the visible frame; 0 means no layout has been measured yet.
     */
    public int lastHeight;

    public KeyboardWatcher(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With no live listener the method returns before measuring, so the baseline is
                // not updated either.
                SoftKeyboardListener listener1 = KeyboardWatcher.this.listener.get();
                if (listener1 == null) {
                    return;
                }

                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int currentHeight = rect.height();
                if (lastHeight == 0) {
                    lastHeight = currentHeight;
                    return;
                }

                if (lastHeight == currentHeight) {
                    return;
                }

                // Only a jump of more than 200 pixels counts: going from 1920 to 1100 (a drop of
                // 820) reports shown, while a change of 150 is ignored and leaves the baseline
                // where it was.
                if (lastHeight - currentHeight > 200) {
                    listener1.onKeyboardShown();
                    lastHeight = currentHeight;
                } else if (currentHeight - lastHeight > 200) {
                    listener1.onKeyboardHidden();
                    lastHeight = currentHeight;
                }
            }
        });
    }
}
