/*
 * Binds a search screen made of a back title bar, a search field, a clear icon, a result list and
 * an empty-state block. The layout's views are mapped into a seven-slot array, and five of them
 * are passed to the base class. No variables are stored, so the dirty flag is set once by the
 * constructor's invalidateAll and cleared by executeBindings, which updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gxqz.yeban.R;

public final class MessageSearchBinding extends ChatSearchBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();

    sViewsWithIds.put(R.id.message_search_title_bar, 1);
    sViewsWithIds.put(R.id.etSearch, 2);
    sViewsWithIds.put(R.id.ivClear, 3);
    sViewsWithIds.put(R.id.rvSearch, 4);
    sViewsWithIds.put(R.id.empty_ll, 5);
    sViewsWithIds.put(R.id.ivEmpty, 6);
  }

  public MessageSearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: slot 0 holds the ConstraintLayout whose tag is cleared below, and slots 1 to 6
    // come from sViewsWithIds. The empty icon at slot 6 is mapped but not handed to the base.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  // Java does not allow the bindings to be mapped before super(), so a second constructor takes them
  private MessageSearchBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.netease.yunxin.kit.common.ui.widgets.BackTitleBar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings runs, since only it zeroes the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
