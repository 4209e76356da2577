/*
 * Holds a sliding tab strip and a pager together with the linear root and the constraint layout
 * around them, so a caller can reach both tabs and pages through one object. Every field is final
 * and set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.drameto.companion.room.wiget.viewpage.SelfAdaptingViewpager;

public abstract class SelfAdaptingTabPagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final SelfAdaptingViewpager viewPager;

  public SelfAdaptingTabPagerBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, ConstraintLayout contentLayout, SlidingTabLayout tabLayout,
      SelfAdaptingViewpager viewPager) {
    // Zero observable fields, so this binding never rebinds on a field change.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
