/*
 * Abstract holder for a tabbed screen: a back title bar, a TabLayout and a ViewPager2, stored as
 * final fields for subclasses to supply. No code here links the tabs to the pager.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public abstract class TabBaseBinding extends ViewDataBinding {
    
    public static final int DEFAULT_FLAGS;

    @NonNull
    public final BackTitleBar titleBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    static {
        DEFAULT_FLAGS = 0;
    }

    public TabBaseBinding(Object bindingComponent, View root,
                             TabLayout tabLayout, BackTitleBar titleBar,
                             ViewPager2 viewPager) {
        // Zero observable fields for the base class to track.
        super(bindingComponent, root, 0);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
