/*
 * Abstract binding for a tab dialog layout with container and root layouts, a sliding tab strip, a
 * divider and a ViewPager2, plus a bindable click listener. A concrete subclass must implement
 * setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drameto.common.widget.tablayout.SlidingTabLayout;

public abstract class TabLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final ViewPager2 viewpager;

  @Bindable
  public View.OnClickListener mClickListener;

  public TabLayoutBinding(Object _bindingComponent, View _root,
      LinearLayout dialogContainer, LinearLayout rootLayout, SlidingTabLayout tabLayout,
      View tabDivider, ViewPager2 viewpager) {
    super(_bindingComponent, _root, 0);
    this.dialogContainer = dialogContainer;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.tabDivider = tabDivider;
    this.viewpager = viewpager;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
