package com.drameto.companion.nim.msgpage.uikit.chatui.page;

import android.os.Bundle;

import com.gxqz.yeban.R;

import app.observer.ChatHostFragment;

/**
 * The team chat page; the team comes as the "chat_account" extra.
 */
public class ChatTeamActivity extends ChatBaseActivity {
    @Override
    public void initViews() {
        ChatHostFragment fragment = new ChatHostFragment();
        Bundle args = new Bundle();
        args.putSerializable("chat_account", getIntent().getSerializableExtra("chat_account"));
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
    }
}
