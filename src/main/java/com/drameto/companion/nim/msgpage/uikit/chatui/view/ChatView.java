/*
 * Inflates the chat layout into this vertical LinearLayout and exposes the message list and input
 * bar from the binding. title remembers the last set title, so the typing hint can be replaced by
 * it again. sendImage forwards to the input bar's action listener.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.message.ChatMessageListView;
import com.gxqz.yeban.R;

import app.databinding.ChatPageBinding;
import app.observer.ChatFileMessageHolder;

/**
 * The private chat page body: title, message list and input bar (chat_view_layout).
 */
public class ChatView extends LinearLayout {
    public final ChatPageBinding binding;
    /**
     * The title shown while the other side is not typing.
     */
    public CharSequence title = "";

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true adds the inflated layout as this view's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chat_view_layout, this, true);
    }

    public ChatMessageListView getMessageListView() {
        return binding.messageList;
    }

    public MessageBottomLayout getInputView() {
        return binding.bottomLayout;
    }

    /**
     * Stored as well as shown, so setTypeState(false) can put it back.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
        binding.titleBar.setTitle(title);
    }

    /**
     * While the other side types, the title says so.
     */
    public void setTypeState(boolean typing) {
        // After setTitle of Ann, true shows the typing text and false shows Ann again; before any
        // setTitle, false shows an empty title.
        binding.titleBar.setTitle(typing ? "对方正在输入..." : title);
    }

    public void sendImage(Uri uri) {
        // Without a listener on the input bar the image is dropped.
        if (binding.bottomLayout.actionListener != null) {
            ((ChatFileMessageHolder.ActionListener) binding.bottomLayout.actionListener).sendImage(uri);
        }
    }
}
