/*
 * Abstract binding exposing an icon, a sliding tab layout and a ViewPager as final fields, set
 * once from a subclass constructor. With no observable fields tracked, it holds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public TabPagerBinding(final Object bindingComponent, final View root
            , final ImageView icon
            , final SlidingTabLayout tabLayout
            , final ViewPager viewPager
            ) {
        // The 0 turns off observable field tracking.
        super(bindingComponent, root, 0
        );
        this.icon = icon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
