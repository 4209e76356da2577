/*
 * Works on the search page's binding, viewModel and team after each edit; only afterTextChanged
 * acts.
 */
package search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSearchActivity;

import java.util.ArrayList;

/**
 * Searches the team's messages for the typed text; an empty field clears the result.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final ChatSearchActivity activity;

    public SearchTextWatcher(ChatSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        // Visibility follows the raw text while the search uses the trimmed keyword, so "  " shows
        // the clear button yet searches nothing.
        activity.binding.clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        // With no team or a blank keyword, an empty list is posted, which SearchResultObserver
        // shows as the empty view.
        if (TextUtils.isEmpty(keyword) || activity.team == null) {
            activity.viewModel.searchResult.setValue(new ArrayList<>());
        } else {
            activity.viewModel.search(activity.team.getId(), keyword);
        }
    }
}
