/*
 * Abstract binding that exposes an icon view and a list view as non-null fields and has no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView listView;

  static {
    // Because the value is assigned in a static block, the field is not a compile-time constant
    // and is not inlined into callers.
    DEFAULT_VALUE = 0;
  }

  public ListPanelBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconView, RecyclerView listView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.listView = listView;
  }
}
