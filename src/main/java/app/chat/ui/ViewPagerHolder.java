/*
 * Mutable holder for one ViewPager2 reference, null until assigned.
 */
package app.chat.ui;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerHolder {
    public ViewPager2 pager;
}
