/*
 * Inflates the read-state layout through data binding, reads the message from the launching
 * intent, and wires the title bar's back icon to a ClickDispatcher on this activity.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;

import app.databinding.TabBaseBinding;
import app.ui.action.ClickDispatcher;

/**
 * Read state of a team message (chat_read_state_layout); the message comes as "message_key".
 */
public class ChatMessageAckActivity extends BaseActivity {
    public TabBaseBinding binding;
    public IMMessage message;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set here, before its title bar is reached below.
        binding = DataBindingUtil.setContentView(this, R.layout.chat_read_state_layout);
        // Null when the intent has no "message_key" extra.
        message = (IMMessage) getIntent().getSerializableExtra("message_key");
        binding.titleBar.setOnBackIconClickListener(new ClickDispatcher(this, 6));
    }
}
