/*
 * ViewPager adapter whose pages are each a RecyclerView of room options. Page count equals the
 * size of optActions; page 1 shows the game list, and the other pages show the optActions entry
 * picked through commonOptIndex. Each page view is returned as its own key, which isViewFromObject
 * compares by identity and destroyItem removes from the container.
 */
package com.drameto.companion.room.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.PagerAdapter;

import com.drameto.common.utils.LogUtil2;
import dialogs.DialogCallbacks;

import java.util.ArrayList;
import java.util.List;

public final class OptPagerAdapter extends PagerAdapter {
    public List<DialogCallbacks> gameOptList;
    public Context context;
    /**
     * gameAdapter and optAdapter hold the adapters of the page most recently instantiated, which
     * is not necessarily the page on screen.
     */
    public OptGameAdapter gameAdapter;
    public List<List<DialogCallbacks>> optActions;
    public OptAdapter optAdapter;

    /**
     * optActions entry for the page being built. It is taken from the position; the game page
     * lands after the first common page, so later pages use the entry one below their position.
     */
    public int commonOptIndex = 0;

    @Override
    public final int getCount() {
        return this.optActions.size();
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    @NonNull
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = this.context;
        RecyclerView recyclerView = new RecyclerView(context);
        // Position 0 gives 0, position 2 gives 1 and position 3 gives 2; at position 1 the index
        // is only logged.
        this.commonOptIndex = position < 2 ? position : position - 1;
        LogUtil2.logDebugTagged("TAG", ": commonOptIndex=" + this.commonOptIndex + ",optActions=" + this.optActions.size() + ",gameOptList=" + this.gameOptList.size());
        // The page after the first one holds the game list
        if (position == 1) {
            // With no games, page 1 still gets a five-column grid, but with an empty option list.
            if (this.gameOptList.size() > 0) {
                this.gameAdapter = new OptGameAdapter(this.gameOptList);
                OptGameAdapter adapter = this.gameAdapter;
                OptGameAdapter.OptGameListener listener = new DefaultOptGameListener();
                adapter.listener = listener;
                recyclerView.setLayoutManager(new FullyGridLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(this.gameAdapter);
            } else {
                this.optAdapter = new OptAdapter(new ArrayList());
                recyclerView.setVerticalScrollBarEnabled(true);
                recyclerView.setLayoutManager(new GridLayoutManager(this.context, 5));
                recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                recyclerView.setAdapter(this.optAdapter);
            }
        } else if (this.optActions.size() > this.commonOptIndex) {
            this.optAdapter = new OptAdapter(this.optActions.get(this.commonOptIndex));
            recyclerView.setVerticalScrollBarEnabled(true);
            recyclerView.setLayoutManager(new GridLayoutManager(this.context, 5));
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            recyclerView.setAdapter(this.optAdapter);
        }

        // A new RecyclerView's default animator is a SimpleItemAnimator subclass, so the cast
        // holds; turning off change animations stops rows flashing when they are updated in place.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
        simpleItemAnimator.setSupportsChangeAnimations(false);
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Keeps the given lists by reference, so later changes to optActions change getCount.
     */
    public OptPagerAdapter(List optActions, List gameOptList, Context context) {
        this.optActions = optActions;
        this.gameOptList = gameOptList;
        this.context = context;
    }
}
