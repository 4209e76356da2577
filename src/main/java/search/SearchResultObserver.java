/*
 * Feeds each LiveData value of search results to the search page.
 */
package search;

import androidx.lifecycle.Observer;

import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSearchActivity;

import java.util.List;

import app.chat.ChatMessageItem;

/**
 * kind 0: shows a search result on the search page, or its empty view when nothing was found.
 */
public final class SearchResultObserver implements Observer<List<ChatMessageItem>> {
    public final ChatSearchActivity activity;
    public final int kind;

    public SearchResultObserver(ChatSearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<ChatMessageItem> items) {
        activity.searchAdapter.setData(items);
        // The adapter gets the list as delivered, null included. The empty view shows for a null
        // list and for an empty one, such as the empty ArrayList that SearchTextWatcher posts.
        activity.setEmptyVisible(items == null || items.isEmpty());
    }
}
