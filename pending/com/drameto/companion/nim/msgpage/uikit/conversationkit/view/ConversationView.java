package com.drameto.companion.nim.msgpage.uikit.conversationkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The list of recent conversations.
 */
public class ConversationView extends FrameLayout {
    public ConversationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
