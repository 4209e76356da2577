/*
 * Builds the team chat's host fragment and hands it the team: the one from the intent, or else one
 * read by id from the team service.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.page;

import android.os.Bundle;

import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;

import java.io.Serializable;

import app.observer.ChatHostFragment;

/**
 * The team chat page (route "imkit://chat/teamChat.page"); the team comes as the "chat_account"
 * extra, or its id as "chat_account_id".
 */
public class ChatTeamActivity extends ChatBaseActivity {
    @Override
    public void initViews() {
        ChatHostFragment fragment = new ChatHostFragment();
        Bundle args = new Bundle();
        Serializable team = getIntent().getSerializableExtra("chat_account");
        if (team == null) {
            // queryTeamBlock answers synchronously, so initViews waits on this lookup when the
            // intent carries only the id.
            team = NIMClient.getService(TeamService.class).queryTeamBlock(getIntent().getStringExtra("chat_account_id"));
        }
        // Put under the same "chat_account" key in the fragment's arguments, whichever way it was
        // obtained.
        args.putSerializable("chat_account", team);
        fragment.setArguments(args);
        // A recreated activity keeps the fragment restored from its saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
        }
    }
}
