/*
 * Holds direct references to the views of a search screen: a root layout, a text input, a clear
 * button, a title bar and a result list. A concrete subclass finds these views and passes them to
 * the constructor, which stores each one once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public abstract class ChatSearchBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final BackTitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  static {
    NONE = 0;
  }

  public ChatSearchBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, EditText searchInput, ImageView clearButton, BackTitleBar titleBar,
      RecyclerView recyclerView) {
    // Zero tells the base binding that no observable fields are tracked, so no field change can
    // ever trigger a rebind of this layout.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }
}
