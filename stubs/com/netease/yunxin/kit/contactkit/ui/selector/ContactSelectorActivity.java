// Stand-in for the NetEase IM UIKit's contact selector page ("imkit://contact/selector.page"): the friends of this
// app's account (NimServer, by name) less those in "selector_filter", of which up to "contact_maxCount" can be
// picked. The picked accounts go back to the caller as "selected_friends", or, when a team create action opened the
// page, on to that action.
package com.netease.yunxin.kit.contactkit.ui.selector;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.util.ArrayList;
import java.util.List;

public class ContactSelectorActivity extends BaseActivity {
    /** The team create action (a route) the picked accounts go on to, when it opened this page. */
    public static final String TEAM_CREATE_ACTION = "team_create_action";

    private final ArrayList<String> accounts = new ArrayList<>();
    private ListView list;
    private Button confirm;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> filter = (List<String>) getIntent().getSerializableExtra("selector_filter");
        int maxCount = getIntent().getIntExtra("contact_maxCount", Integer.MAX_VALUE);
        List<String> names = new ArrayList<>();
        for (String friend : NIMClient.getService(FriendService.class).getFriendAccounts()) {
            if (filter == null || !filter.contains(friend)) {
                accounts.add(friend);
                names.add(NimServer.name(friend));
            }
        }
        TextView title = new TextView(this);
        title.setText("选择好友");
        title.setPadding(32, 32, 32, 32);
        list = new ListView(this);
        list.setId(android.R.id.list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        confirm = new Button(this);
        confirm.setId(android.R.id.button1);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > maxCount) {
                list.setItemChecked(position, false);
            }
            showCount();
        });
        confirm.setOnClickListener(v -> done());
        showCount();
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(title);
        page.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        page.addView(confirm);
        setContentView(page);
    }

    private void showCount() {
        confirm.setText("确定(" + list.getCheckedItemCount() + ")");
        confirm.setEnabled(list.getCheckedItemCount() > 0);
    }

    private void done() {
        ArrayList<String> picked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < accounts.size(); i++) {
            if (checked.get(i)) {
                picked.add(accounts.get(i));
            }
        }
        String action = getIntent().getStringExtra(TEAM_CREATE_ACTION);
        if (action != null) {
            XKitRouter.withKey(action).withContext(this).withParam("selected_friends", picked).navigate();
        } else {
            setResult(RESULT_OK, new Intent().putExtra("selected_friends", picked));
        }
        finish();
    }
}
