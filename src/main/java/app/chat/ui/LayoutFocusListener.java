/*
 * On each focus change of the message input, tells the layout's InputCallback whether there is
 * text to act on.
 */
package app.chat.ui;

import android.text.TextUtils;
import android.view.View;

import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;

import input.InputStateListener;
import app.observer.ChatFileMessageHolder.InputCallback;

public final class LayoutFocusListener implements View.OnFocusChangeListener {
    public final MessageBottomLayout layout;

    public LayoutFocusListener(MessageBottomLayout layout) {
        this.layout = layout;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputStateListener inputStateListener = layout.inputStateListener;
        // Losing focus reports false even when text remains; gaining focus reports whether the
        // input is non-empty.
        boolean hasText = !TextUtils.isEmpty(layout.binding.inputEditText.getText()) && hasFocus;
        ((InputCallback) inputStateListener).updateInputState(hasText);
    }
}
