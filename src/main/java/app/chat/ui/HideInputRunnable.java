/*
 * Closes all input on the message bar: it resets the layout's input state to none, hides the
 * keyboard, and hides the emoji, more and record panels.
 */
package app.chat.ui;

import com.netease.yunxin.kit.common.utils.KeyboardUtils;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.InputState;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;

public final class HideInputRunnable implements Runnable {
    public final boolean immediate;
    public final MessageBottomLayout layout;
    public HideInputRunnable(MessageBottomLayout layout) {
        this.layout = layout;
        this.immediate = true;
    }

    @Override
    public void run() {
        layout.inputState = InputState.none;
        KeyboardUtils.hideKeyboard(layout);
        // The only constructor sets immediate to true, so the delay here is 0; false would give
        // 200 ms.
        long delayTime = immediate ? 0 : 200;
        layout.showEmojiPanel(false, delayTime);
        layout.showMorePanel(false, delayTime);
        layout.showRecordPanel(false, delayTime);
    }
}
