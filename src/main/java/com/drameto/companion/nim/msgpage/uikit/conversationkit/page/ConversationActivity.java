/*
 * Hosts the conversation list screen. It inflates the activity layout through data binding and, on
 * a first launch only, places a ConversationFragment into the container view.
 */
package com.drameto.companion.nim.msgpage.uikit.conversationkit.page;

import conversation.ConversationFragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;

import app.databinding.ConversationBaseBinding;

public class ConversationActivity extends BaseActivity {

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ConversationBaseBinding binding =
        DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.conversation_activity, null, false);
    setContentView(binding.getRoot());
    FragmentManager manager = getSupportFragmentManager();
    // The fragment is built on every onCreate but added only when savedInstanceState is null.
    // After a recreation, the fragment manager restores the earlier fragment itself, so adding
    // again would stack a second copy.
    ConversationFragment fragment = new ConversationFragment();
    if (savedInstanceState == null) {
      manager
          .beginTransaction()
          .add(
              R.id.conversation_container,
              fragment)
          .commitAllowingStateLoss();
    }
  }
}
