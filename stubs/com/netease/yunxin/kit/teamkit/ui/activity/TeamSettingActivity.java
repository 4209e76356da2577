// Stand-in for the NetEase IM UIKit's team settings page ("imkit://team/teamSetting.page", the team id as
// "team_teamId"): the team's name (NimServer) and the entry that searches its messages on the chat's search page
// ("imkit://chat/searchMessage.page", the team as "chat_account").
package com.netease.yunxin.kit.teamkit.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

public class TeamSettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(getIntent().getStringExtra("team_teamId"));
        if (team == null) {
            finish();
            return;
        }
        TextView name = new TextView(this);
        name.setId(android.R.id.title);
        name.setText(team.getName());
        name.setPadding(32, 32, 32, 32);
        TextView search = new TextView(this);
        search.setId(android.R.id.button1);
        search.setText("查找聊天记录");
        search.setPadding(32, 32, 32, 32);
        search.setOnClickListener(v -> XKitRouter.withKey("imkit://chat/searchMessage.page").withContext(this)
                .withParam("chat_account", team).navigate());
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(name);
        page.addView(search);
        setContentView(page);
    }
}
