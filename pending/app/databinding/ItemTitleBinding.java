package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import v4.PrizeInfo2;

/**
 * An abstract holder for an icon and three texts. setViewModel is left to a subclass, and
 * mViewModel is the bindable PrizeInfo2 it works with.
 */
public abstract class ItemTitleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public PrizeInfo2 mViewModel;

  public ItemTitleBinding(Object _bindingComponent, View _root,
      ImageView iconIv, TextView tvCount, TextView tvDesc, TextView tvTitle) {
    // Zero observable local fields.
    super(_bindingComponent, _root, 0);
    this.iconIv = iconIv;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable PrizeInfo2 viewModel);
}
