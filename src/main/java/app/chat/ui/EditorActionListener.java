/*
 * Editor action listener for the message input: the IME send action sends the layout's current
 * message data, and returning true marks every action as handled, so other IME actions are
 * consumed as well.
 */
package app.chat.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final MessageBottomLayout layout;

    public EditorActionListener(MessageBottomLayout layout) {
        this.layout = layout;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            layout.sendMessage(layout.messageData);
        }
        return true;
    }
}
