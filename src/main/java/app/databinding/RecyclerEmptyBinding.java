/*
 * Adds a count text, a list and an empty-state layout to the parent binding's fields, storing each
 * one once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import databinding.ActivityRoomBlackListBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerEmptyBinding extends ActivityRoomBlackListBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout emptyLayout;

  public RecyclerEmptyBinding(Object _bindingComponent, View _root,
      TextView count, RecyclerView recyclerView, RelativeLayout emptyLayout) {
    // The count view is handed to the parent constructor and also kept in this class's own field.
    super(_bindingComponent, _root, 0, count);
    this.count = count;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }
}
