/*
 * Adds nothing to SelfAdaptingTabPagerBinding; the constructor forwards the root layout, content
 * layout, tab strip and view pager unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drameto.companion.room.wiget.viewpage.SelfAdaptingViewpager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Base of the room more dialog binding (dialog_room_more).
 */
public abstract class TabPagerBinding3 extends SelfAdaptingTabPagerBinding {

    /**
     * This SlidingTabLayout is the com.flyco.tablayout type, not the one GiftDialogBinding uses.
     */
    protected TabPagerBinding3(Object bindingComponent, View root, LinearLayout rootLayout,
            ConstraintLayout contentLayout, SlidingTabLayout tabLayout,
            SelfAdaptingViewpager viewPager) {
        super(bindingComponent, root, rootLayout, contentLayout, tabLayout, viewPager);
    }
}
