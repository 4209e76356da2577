/*
 * Holds a SegmentTabLayout and a ViewPager2 as final fields. The constructor only stores them, and
 * the zero passed to the base binding means no observable fields are watched.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;

public abstract class TabPagerBinding4 extends ViewDataBinding {

    @NonNull
    public final SegmentTabLayout segmentTabs;

    @NonNull
    public final ViewPager2 pager;

    public TabPagerBinding4(Object _bindingComponent, View _root
                               , SegmentTabLayout segmentTabs, ViewPager2 pager) {
        super(_bindingComponent, _root, 0);
        this.segmentTabs = segmentTabs;
        this.pager = pager;
    }
}
