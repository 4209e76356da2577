/*
 * Holds a tab screen's horizontal tab scroller, its tab row, a title, left and right panels, a
 * ViewPager and a divider as final fields. Each view is passed in at construction and kept
 * unchanged, with zero observable fields reported to the superclass. INIT_STATE is a zero
 * constant.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ScrollTabsBinding extends ViewDataBinding {

    /**
     * Set in a static block, so it is read at run time rather than inlined as a constant.
     */
    public static final int INIT_STATE;
    static {
        INIT_STATE = 0;
    }
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final View divider;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final android.widget.HorizontalScrollView scrollTabs;
    @NonNull
    public final LinearLayout tabRow;

    /**
     * Parameter order: scroller, tab row, title, left panel, right panel, pager, divider;
     * implementations must pass the views in this order.
     */
    public ScrollTabsBinding(Object _bindingComponent, View _root, HorizontalScrollView scrollTabs, LinearLayout tabRow, TextView titleText, LinearLayout leftPanel, LinearLayout rightPanel, ViewPager viewPager, View divider) {
        super(_bindingComponent, _root, 0);
        this.scrollTabs = scrollTabs;
        this.tabRow = tabRow;
        this.titleText = titleText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.viewPager = viewPager;
        this.divider = divider;
    }

}
