/*
 * Lets the user pick conversations in a ConversationView: each tap on a row toggles that row's
 * contact id in selectedConversations, so a second tap unpicks it. The title bar's back icon goes
 * to a PkActionClickListener built with this activity and code 10.
 */
package com.drameto.companion.nim.msgpage.uikit.conversationkit.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ConversationPageBinding;
import app.ui.action.PkActionClickListener;

/**
 * Picks conversations (conversation_select_activity); the picked session ids are the result.
 */
public class ConversationSelectActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public ConversationPageBinding binding;
    public final List<String> selectedConversations = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.conversation_select_activity);
        binding.backTitleBar.setOnBackIconClickListener(new PkActionClickListener(this, 10));
        binding.conversationView.getAdapter().itemListener = (item, position) -> {
            String id = item.conversationInfo.getContactId();
            // remove returns false when the id was not picked, and then the id is added. Tapping a
            // row twice leaves no entry, and an id is never listed twice.
            if (!selectedConversations.remove(id)) {
                selectedConversations.add(id);
            }
        };
    }
}
