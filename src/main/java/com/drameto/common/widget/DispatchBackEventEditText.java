/*
 * EditText that hands the Back key to its hosting Activity before the input method sees it, so
 * Back reaches the Activity while the soft keyboard is showing.
 */
package com.drameto.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class DispatchBackEventEditText extends EditText {
    public DispatchBackEventEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchKeyEventPreIme(KeyEvent event) {
        //如果为回退事件，就分发给Activity，不然软键盘会侦听到这个事件并消费掉
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The context must be an Activity itself; a wrapping context would fail the cast
            // below.
            Context context = getContext();
            ((Activity) context).onKeyDown(KeyEvent.KEYCODE_BACK, event);
            // Both down and up events of a press reach here, so onKeyDown runs for each.
            return true;
        }

        return super.dispatchKeyEventPreIme(event);
    }

}
