/*
 * Abstract binding base for a tabbed page with a back button, a tab bar holding a sliding tab
 * layout, a frame and a ViewPager2. It also has a bindable click listener that a concrete subclass
 * sets through setClickHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drameto.common.widget.tablayout.SlidingTabLayout;

public abstract class TabPagerBinding5 extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutTabBar;

  @NonNull
  public final FrameLayout pager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Bindable listener field that starts as null; subclasses write it in setClickHandler.
   */
  @Bindable
  public View.OnClickListener mClickHandler;

  /**
   * Parameter order is tab bar, back button, frame, tab layout and pager; fields are assigned by
   * name.
   */
  public TabPagerBinding5(Object _bindingComponent, View _root,
      ConstraintLayout layoutTabBar, ImageView ivBack, FrameLayout pager,
      SlidingTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.layoutTabBar = layoutTabBar;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The implementation is expected to store the listener in mClickHandler and request a rebind.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
