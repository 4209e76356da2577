/*
 * Composite view for the conversation screen. The constructor inflates a bound layout into this
 * LinearLayout, and the getters hand out its child regions so callers can fill or restyle them
 * without knowing layout ids.
 */
package com.drameto.companion.nim.msgpage.uikit.conversationkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.common.ui.widgets.TitleBarView;

import app.databinding.ConversationBaseBinding2;

public class ConversationLayout extends LinearLayout {
  /**
   * Public and assigned once in the constructor, so callers may reach child views through it
   * directly as well as through the getters.
   */
  public ConversationBaseBinding2 binding;

  public ConversationLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Passing true attaches the inflated views to this layout, so no separate addView call is
    // needed.
    binding =
        ConversationBaseBinding2.inflate(LayoutInflater.from(getContext()), this, true);
  }

  public LinearLayout getBodyLayout() {
    return binding.rootLayout;
  }

  public TitleBarView getTitleBar() {
    return binding.titleBar;
  }

  /**
   * Returns the binding's title container; the getter name does not match the field it reads.
   */
  public FrameLayout getBodyTopLayout() {
    return binding.titleContainer;
  }

  public ConversationView getConversationView() {
    return binding.conversationView;
  }

  /**
   * Returns the binding's list container, despite the getter's name.
   */
  public FrameLayout getBottomLayout() {
    return binding.listContainer;
  }

  public TextView getErrorTextView() {
    return binding.networkErrorText;
  }


  /**
   * Returns the network error layout, not a general top region.
   */
  public LinearLayout getTopLayout() {
    return binding.networkErrorLayout;
  }

  /**
   * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it to the binding's
   * empty view.
   */
  public void setEmptyViewVisible(int visibility) {
    binding.conversationEmptyView.setVisibility(visibility);
  }
}
