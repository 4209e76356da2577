/*
 * Deferred show or hide of the emoji picker: it sets the picker to VISIBLE or GONE, and only when
 * showing calls show with the layout's emoji listener, after the visibility change.
 */
package app.chat.ui;

import android.view.View;

import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;

public final class VisibilityRunnable implements Runnable {
    public final MessageBottomLayout layout;
    public final boolean visible;
    public VisibilityRunnable(MessageBottomLayout layout, boolean visible) {
        this.layout = layout;
        this.visible = visible;
    }
    @Override
    public void run() {
        layout.binding.emojiPickerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            return;
        }
        layout.binding.emojiPickerView.show(layout.emojiListener);
    }
}
