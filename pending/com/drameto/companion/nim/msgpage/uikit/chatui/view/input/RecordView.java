package com.drameto.companion.nim.msgpage.uikit.chatui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.gxqz.yeban.R;

import app.databinding.FooterBaseBinding;

/**
 * The hold-to-talk button of the chat input (chat_message_record_view).
 */
public class RecordView extends FrameLayout {
    public final FooterBaseBinding binding;

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chat_message_record_view, this, true);
    }
}
