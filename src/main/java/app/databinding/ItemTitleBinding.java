/*
 * Abstract binding for a title row holding an icon and three text views, with a bindable
 * PrizeInfo2 view model; a concrete subclass must supply setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.prize.PrizeInfo2;

public abstract class ItemTitleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView countView;

  @Bindable
  public PrizeInfo2 mViewModel;

  public ItemTitleBinding(Object _bindingComponent, View _root,
      ImageView iconView, TextView tvCount, TextView subtitleView, TextView countView) {
    // The third argument is the number of observable local fields, and zero means no model field
    // is watched by this base.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.tvCount = tvCount;
    this.subtitleView = subtitleView;
    this.countView = countView;
  }

  public abstract void setViewModel(@Nullable PrizeInfo2 viewModel);
}
