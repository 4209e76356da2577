/*
 * Abstract binding base for a list page that exposes its images, bottom layout, RecyclerView and
 * overlay view, plus one bindable click listener. A concrete subclass supplies the views through
 * the constructor and implements setClickHandler, which stores the listener and schedules a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View overlayView;

  /**
   * Written by setClickHandler in the subclass and read during executeBindings; it stays null
   * until set.
   */
  @Bindable
  public View.OnClickListener clickHandler;

  /**
   * The parameter order differs from the field order: top, bottom, empty, recycler, close,
   * overlay.
   */
  public RecyclerPageBinding(Object _bindingComponent, View _root,
      ImageView topImage, LinearLayout bottomLayout, ImageView emptyImage,
      RecyclerView recyclerView, ImageView closeImage, View overlayView) {
    super(_bindingComponent, _root, 0);
    this.bottomLayout = bottomLayout;
    this.closeImage = closeImage;
    this.emptyImage = emptyImage;
    this.topImage = topImage;
    this.recyclerView = recyclerView;
    this.overlayView = overlayView;
  }

  /**
   * Implementations must store the listener in clickHandler, because the subclass's bind pass
   * reads that field.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
