package com.drameto.companion.nim.msgpage.uikit.chatui.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The emoji panel under the chat input.
 */
public class EmojiPickerView extends FrameLayout {
    public EmojiPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
