/*
 * Reports on each text change whether the message input holds text: onTextChanged passes that to
 * the layout's input state listener, while the before and after callbacks do nothing.
 */
package app.chat.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;

import input.InputStateListener;
import app.observer.ChatFileMessageHolder.InputCallback;

public final class InputTextWatcher implements TextWatcher {
    public final MessageBottomLayout layout;
    public InputTextWatcher(MessageBottomLayout layout) {
        this.layout = layout;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        InputStateListener inputStateListener = layout.inputStateListener;
        // The listener must be an InputCallback or the cast throws ClassCastException; a null
        // listener makes the call throw a NullPointerException.
        boolean hasText = !TextUtils.isEmpty(s);
        ((InputCallback) inputStateListener).updateInputState(hasText);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
