/*
 * An abstract data-binding base for activity_contract whose constructor stores the root layout,
 * the segment tab strip and the pager in final fields.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;

/**
 * The views of activity_contract under the names the contacts page reads.
 */
public abstract class ActivityContractBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final SegmentTabLayout segmentTabs;
    @NonNull
    public final SegmentTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    protected ActivityContractBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout rootView, SegmentTabLayout segmentTabs, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.segmentTabs = segmentTabs;
        // tabLayout and segmentTabs are the same SegmentTabLayout instance, so code that uses
        // either name drives the one tab strip.
        this.tabLayout = segmentTabs;
        this.viewPager = viewPager;
    }
}
