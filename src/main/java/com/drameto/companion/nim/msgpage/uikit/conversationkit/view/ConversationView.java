/*
 * Wraps a full-size RecyclerView that has a vertical LinearLayoutManager and one
 * ConversationListAdapter owned by this view. Callers reach the adapter through getAdapter, for
 * example to set its item listener, and replace its rows through setData.
 */
package com.drameto.companion.nim.msgpage.uikit.conversationkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.conversation.ConversationItem;
import conversationlist.ConversationListAdapter;

/**
 * The list of recent conversations.
 */
public class ConversationView extends FrameLayout {
    public final RecyclerView recyclerView;
    /**
     * Created with the view and never replaced, so a listener set through getAdapter stays in
     * place when setData runs.
     */
    private final ConversationListAdapter adapter = new ConversationListAdapter();

    public ConversationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ConversationListAdapter getAdapter() {
        return adapter;
    }

    public int getDataSize() {
        return adapter.items.size();
    }

    /**
     * Shows exactly the given rows.
     */
    public void setData(List<ConversationItem> data) {
        // Clearing comes first, so a null list empties the view instead of keeping the old rows.
        // notifyDataSetChanged then redraws every row.
        adapter.items.clear();
        if (data != null) {
            adapter.items.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }
}
