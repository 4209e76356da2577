/*
 * Builds one TextView tab per title and links the tabs to a ViewPager2. A tab click sets the pager
 * item. The page callback calls setCurrentTab, which marks exactly the matching tab selected and
 * moves the pager only if it shows another page.
 */
package com.drameto.common.widget.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/** A row of text tabs kept in step with a ViewPager2: a tab click turns the pager, a page change selects the tab. */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private ViewPager2 viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer);
    }

    public void setViewPager2(ViewPager2 viewPager, List<String> titles) {
        this.viewPager = viewPager;
        // Clearing first makes a repeat call rebuild the tabs rather than append to them.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            // Apart from one another, and the selected tab in the app's pink.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            // E.g. at density 3 the padding is 36 px at the sides and 18 px above and below.
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            // Selected comes first because the first matching state wins. The empty set matches
            // every tab, so in the other order every tab would stay grey.
            tab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{0xFFF474A3, 0xFF999999}));
            tab.setId(com.gxqz.yeban.R.id.tv_tab_title);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabsContainer.addView(tab);
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
        // Reapplies the kept tab to the new tabs; it is 0 on the first call.
        setCurrentTab(currentTab);
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == currentTab);
        }
        // This check ends the round trip between the page callback and this method, since a pager
        // already on currentTab is not set again.
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab);
        }
    }
}
