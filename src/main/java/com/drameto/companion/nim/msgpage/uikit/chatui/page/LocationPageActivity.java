/*
 * Builds the location page in code: a top bar with a back icon, a search field that takes the
 * spare width, and a clear icon. Below the bar sits a panel that starts hidden and fills the rest
 * of the height. The three views are kept in a Views holder so listeners can reach them through
 * binding. A KeyboardAdjuster on this activity gets a KeyboardListener as its callback.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.page;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.common.ui.activities.BaseActivity;

import app.chat.KeyboardAdjuster;
import app.ui.action.NavigateClickListener;
import app.ui.action.SwitchClickRouterExtended;

/**
 * Picks a location to send: a search field with its clear button, and a panel that shows while the
 * keyboard is open. The picked location is locationInfo.
 */
public class LocationPageActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set at the end of onCreate; null before that.
     */
    public Views binding;
    public String locationInfo;

    /**
     * Holds the views built in onCreate; its constructor is package-private, so only code in this
     * package creates it.
     */
    public static final class Views {
        public final EditText searchInput;
        public final ImageView clearButton;
        public final View panel;

        Views(EditText searchInput, ImageView clearButton, View panel) {
            this.searchInput = searchInput;
            this.clearButton = clearButton;
            this.panel = panel;
        }
    }

    /**
     * Shows the panel when the keyboard opens.
     */
    public static final class KeyboardListener implements KeyboardAdjuster.KeyboardCallback {
        /**
         * The page the keyboard callback acts on.
         */
        public final LocationPageActivity activity;

        public KeyboardListener(LocationPageActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // A LinearLayout defaults to horizontal, so back, search and clear sit in one row.
        LinearLayout bar = new LinearLayout(this);
        ImageView back = new ImageView(this);
        back.setOnClickListener(new NavigateClickListener(this, 8));
        bar.addView(back);
        EditText search = new EditText(this);
        // Width 0 with weight 1 gives the search field all the width the two icons leave.
        bar.addView(search, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        ImageView clear = new ImageView(this);
        clear.setOnClickListener(new SwitchClickRouterExtended(this, 7));
        bar.addView(clear);
        root.addView(bar);
        FrameLayout panel = new FrameLayout(this);
        // Starts hidden, taking no space until something makes it visible.
        panel.setVisibility(View.GONE);
        root.addView(panel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        binding = new Views(search, clear, panel);
        // The adjuster is not kept in a field; its callback is set right after construction.
        new KeyboardAdjuster(this).callback = new KeyboardListener(this);
    }
}
