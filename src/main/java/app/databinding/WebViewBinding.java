/*
 * Binds a web page screen made of a navigation area, a title bar with help, refresh and share
 * icons and a right-hand text, a progress bar and the web view. Only the content root and the
 * title bar are passed to the base class. No variables are stored, so the dirty flag is set once
 * by invalidateAll in the constructor and cleared by executeBindings without any view updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gxqz.yeban.R;

public final class WebViewBinding extends TitleBarBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * All bits stay set until the constructor's invalidateAll leaves only 0x1.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();

    sViewsWithIds.put(R.id.web_nav, 1);
    sViewsWithIds.put(R.id.title_bar, 2);
    sViewsWithIds.put(R.id.img_help, 3);
    sViewsWithIds.put(R.id.img_refresh, 4);
    sViewsWithIds.put(R.id.img_share, 5);
    sViewsWithIds.put(R.id.tv_title_right, 6);
    sViewsWithIds.put(R.id.progress_bar, 7);
    sViewsWithIds.put(R.id.webview, 8);
  }

  public WebViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: slot 0 is the content root and 1 to 8 come from sViewsWithIds; of those, only
    // slot 2, the title bar, reaches the base.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  // Java does not allow the bindings to be mapped before super(), so a second constructor takes them
  private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.LinearLayout) bindings[0]
        , (com.drameto.common.widget.TitleBar) bindings[2]
        );
    this.llContentRoot.setTag(null);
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
      if (mDirtyFlags != 0) {
        // Remains true until executeBindings zeroes the flag.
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
