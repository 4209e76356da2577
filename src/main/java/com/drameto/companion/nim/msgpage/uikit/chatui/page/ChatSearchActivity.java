/*
 * A screen for searching a team's messages. The search input, clear button and back icon are each
 * given a listener. Results come from SearchViewModel's LiveData and fill a list adapter. The team
 * is read from the intent extra "chat_account", and the screen finishes if that extra is missing.
 * setEmptyVisible switches between the empty layout and the results list.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.page;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.drameto.companion.nim.msgpage.uikit.chatui.page.viewmodel.SearchViewModel;

import search.SearchItemClickListener;
import search.SearchResultObserver;
import search.SearchTextWatcher;

import adapter.SearchMessageAdapter;

import app.databinding.ChatSearchBinding;

import app.ui.action.AlertActionClickListener;
import app.ui.action.SwitchClickRouter;

public class ChatSearchActivity extends BaseActivity {

    public ChatSearchBinding binding;

    public SearchMessageAdapter searchAdapter;

    public SearchViewModel viewModel;

    public Team team;

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.chat_search_message_activity, null, false);
        setContentView(binding.getRoot());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchMessageAdapter();
        searchAdapter.itemClickListener = new SearchItemClickListener(this);
        binding.recyclerView.setAdapter(searchAdapter);
        binding.titleBar.setOnBackIconClickListener(new SwitchClickRouter(this, 8));
        binding.clearButton.setOnClickListener(new AlertActionClickListener(this, 9));
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        // ViewModelProvider ties the view model to this activity, so it outlives configuration
        // changes such as rotation.
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        team = (Team) getIntent().getSerializableExtra("chat_account");
        // finish() does not end onCreate, so the observer below is still attached before the
        // activity closes.
        if (team == null) {
            finish();
        }
        // Using the activity as the lifecycle owner means results arrive only while it is started,
        // and the observer is removed when it is destroyed.
        viewModel.searchResult.observe(this, new SearchResultObserver(this, 0));
    }

    /**
     * Exactly one of the empty layout and the result list is shown.
     */
    public final void setEmptyVisible(boolean visible) {
        // Passing true shows rootLayout as the empty state and hides the results list; passing
        // false does the reverse.
        if (visible) {
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        binding.rootLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }
}
