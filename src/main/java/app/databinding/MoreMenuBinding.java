/*
 * Holds the views of a menu with share, copy and report buttons, block and cancel rows, and a
 * frame container, plus a click listener field marked bindable. The views are fixed by the
 * constructor, while the listener is set only through a setter that a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MoreMenuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final ImageView reportButton;

  @NonNull
  public final LinearLayout blockLayout;

  @NonNull
  public final LinearLayout cancelLayout;

  /**
   * Not set by the constructor, so it starts as null and is written only through setClickListener.
   */
  @Bindable
  public View.OnClickListener clickListener;

  public MoreMenuBinding(Object _bindingComponent, View _root,
      FrameLayout container, ImageView shareButton, ImageView copyButton, ImageView reportButton,
      LinearLayout blockLayout, LinearLayout cancelLayout) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.shareButton = shareButton;
    this.copyButton = copyButton;
    this.reportButton = reportButton;
    this.blockLayout = blockLayout;
    this.cancelLayout = cancelLayout;
  }

  /**
   * Each concrete binding decides how the listener is stored and applied to the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
