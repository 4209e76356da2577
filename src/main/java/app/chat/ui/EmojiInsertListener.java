/*
 * Applies emoji picker choices to the message input. The marker string "/DEL" becomes a delete key
 * press on the edit text. Any other string replaces the current selection, or is inserted at the
 * cursor when nothing is selected.
 */
package app.chat.ui;

import android.text.Editable;
import android.view.KeyEvent;

import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;

import emoji.EmojiPickerListener;

public final class EmojiInsertListener implements EmojiPickerListener {
    public final MessageBottomLayout layout;

    public EmojiInsertListener(MessageBottomLayout layout) {
        this.layout = layout;
    }
    @Override
    public void insertEmoji(String emoji) {
        Editable editable = layout.binding.inputEditText.getText();
        if (emoji.equals("/DEL")) {
            layout.binding.inputEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = layout.binding.inputEditText.getSelectionStart();
            int end = layout.binding.inputEditText.getSelectionEnd();
            // The selection is ordered and both ends below 0 are clamped to 0 before replacing.
            int lo = Math.max(Math.min(start, end), 0);
            end = Math.max(Math.max(start, end), 0);
            start = lo;
            // For a backwards selection with start 5 and end 2 the range becomes 2 to 5; with no
            // selection (both -1) the emoji lands at 0.
            editable.replace(start, end, emoji);
        }
    }
}
