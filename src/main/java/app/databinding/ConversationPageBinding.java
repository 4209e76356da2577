/*
 * Abstract binding that exposes a back title bar and a conversation view as non-null fields. It
 * has no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.drameto.companion.nim.msgpage.uikit.conversationkit.view.ConversationView;

public abstract class ConversationPageBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final BackTitleBar backTitleBar;

  @NonNull
  public final ConversationView conversationView;

  static {
    // Because the value is assigned in a static block, the field is not a compile-time constant,
    // and reads of it are not inlined into callers.
    DEFAULT_VALUE = 0;
  }

  public ConversationPageBinding(Object _bindingComponent, View _root,
      BackTitleBar backTitleBar, ConversationView conversationView) {
    super(_bindingComponent, _root, 0);
    this.backTitleBar = backTitleBar;
    this.conversationView = conversationView;
  }
}
