/*
 * Holds a title bar and a linear content layout, both stored once by the constructor with no
 * observable fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drameto.common.widget.TitleBar;

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContentRoot;

  @NonNull
  public final TitleBar titleBar;

  public TitleBarBinding(Object _bindingComponent, View _root,
      LinearLayout llContentRoot, TitleBar titleBar) {
    super(_bindingComponent, _root, 0);
    this.llContentRoot = llContentRoot;
    this.titleBar = titleBar;
  }
}
