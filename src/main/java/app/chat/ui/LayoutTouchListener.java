/*
 * Touch listener that calls the layout's onInputTouch on each press down.
 */
package app.chat.ui;

import android.view.MotionEvent;
import android.view.View;

import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;

public final class LayoutTouchListener implements View.OnTouchListener {
    public final MessageBottomLayout layout;

    public LayoutTouchListener(MessageBottomLayout layout) {
        this.layout = layout;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            layout.onInputTouch();
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }
}
