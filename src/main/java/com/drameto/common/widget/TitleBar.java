/*
 * Builds a horizontal bar in code from four children: back icon, title, action text and action
 * icon. setListener, addAction and setRightAction all install the right action. Each call replaces
 * the previous call's text, click handler and visibility, and the text and icon views are never
 * shown together.
 */
package com.drameto.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Top bar of a page: a left (back) icon, the title, and one optional action at the right given as
 * a text or an icon.
 */
public class TitleBar extends LinearLayout {
    public int barColor;
    private final ImageView leftView;
    private final TextView titleView;
    private final TextView actionTextView;
    private final ImageView actionIconView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = new ImageView(context);
        leftView.setId(com.gxqz.yeban.R.id.title_bar_back);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        actionTextView = new TextView(context);
        actionTextView.setId(com.gxqz.yeban.R.id.title_bar_action);
        actionIconView = new ImageView(context);
        // Both action views start hidden, so a bar with no action shows only the back icon and the
        // title.
        actionTextView.setVisibility(GONE);
        actionIconView.setVisibility(GONE);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 makes the title fill the space the wrap-content views leave.
        // Its centred gravity centres the text in that span, not in the whole bar.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(actionTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(actionIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setCommonBackgroundColor(int color) {
        // barColor records only colours set through this method; a direct setBackgroundColor call
        // leaves it stale.
        barColor = color;
        setBackgroundColor(color);
    }

    public void setLeftImageResource(int resId) {
        leftView.setImageResource(resId);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setActionTextColor(int color) {
        actionTextView.setTextColor(color);
    }

    /** Shows the listener's text, or its icon when it gives no text; a click calls onActionClick. */
    public void setListener(final ActionListener listener) {
        String text = listener.getActionText();
        // Only null selects the icon; an empty string still counts as text and shows an empty
        // clickable label. getActionIcon is read only in the icon case.
        if (text != null) {
            showText(text, v -> listener.onActionClick());
        } else {
            actionTextView.setVisibility(GONE);
            actionIconView.setImageResource(listener.getActionIcon());
            actionIconView.setVisibility(VISIBLE);
            actionIconView.setOnClickListener(v -> listener.onActionClick());
        }
    }

    public void addAction(final TextAction action) {
        showText(action.text, v -> action.performAction());
    }

    public void setRightAction(final Action action) {
        showText(action.text, v -> action.onClick());
    }

    /**
     * Hiding the icon keeps just one action view visible. The text's click listener is replaced,
     * not added to.
     */
    private void showText(String text, View.OnClickListener listener) {
        actionIconView.setVisibility(GONE);
        actionTextView.setText(text);
        actionTextView.setVisibility(VISIBLE);
        actionTextView.setOnClickListener(listener);
    }

    /**
     * Supplies the right action; a non-null text wins over the icon resource.
     */
    public interface ActionListener {
        String getActionText();

        void onActionClick();

        int getActionIcon();
    }

    public abstract static class TextAction {
        public final String text;

        public TextAction(String text) {
            this.text = text;
        }

        public abstract void performAction();
    }

    public abstract static class Action {
        public final String text;

        public Action(String text) {
            this.text = text;
        }

        public abstract void onClick();
    }
}
