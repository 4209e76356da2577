package com.drameto.companion.nim.msgpage.uikit.chatui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.gxqz.yeban.R;

import app.databinding.AbstractChatInputBinding;

/**
 * The input bar of a chat: text input, voice, emoji and more panels (chat_message_bottom_layout).
 */
public class MessageBottomLayout extends FrameLayout {
    public final AbstractChatInputBinding binding;

    public MessageBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chat_message_bottom_layout, this, true);
    }
}
