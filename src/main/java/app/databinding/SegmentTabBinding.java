/*
 * Extends ActivityContractBinding with an extra icon and its own typed references to the content
 * layout, the segment tabs and the view pager. The same three views are passed up to the
 * superclass and also kept in this class's fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import databinding.ActivityContractBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;

public abstract class SegmentTabBinding extends ActivityContractBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final SegmentTabLayout segmentTabs;
    @NonNull
    public final ViewPager viewPager;

    public SegmentTabBinding(Object _bindingComponent, View _root
        , ImageView iconView
        , LinearLayout layoutContent
        , SegmentTabLayout segmentTabs
        , ViewPager viewPager
    ) {
        // The superclass receives the same content, tab and pager views that are stored in this
        // class's fields just below.
        super(_bindingComponent, _root, 0, layoutContent, segmentTabs, viewPager);
        this.iconView = iconView;
        this.layoutContent = layoutContent;
        this.segmentTabs = segmentTabs;
        this.viewPager = viewPager;
    }
}
