/*
 * Every click starts ChatTeamActivity from the search page and passes activity.team, as it is at
 * click time, as the chat_account extra. The search page is not finished, so it stays beneath the
 * team chat.
 */
package search;

import android.content.Intent;

import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSearchActivity;
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatTeamActivity;

import adapter.SearchMessageAdapter;
import app.chat.ChatMessageItem;

/**
 * A found message opens its team chat.
 */
public final class SearchItemClickListener implements SearchMessageAdapter.ItemClickListener {
    public final ChatSearchActivity activity;

    public SearchItemClickListener(ChatSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ChatMessageItem item) {
        Intent intent = new Intent(activity, ChatTeamActivity.class);
        intent.putExtra("chat_account", activity.team);
        activity.startActivity(intent);
    }
}
