// Stand-in for the zhpan BannerViewPager (not served here), with the member names the app calls: a ViewPager
// in a RelativeLayout plus the option holders the app sets.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Has none of the library's auto-scroll, looping or indicator drawing; the only child is the plain
 * ViewPager added below.
 */
public class BannerViewPager extends RelativeLayout {
    public final ViewPager d;
    public final Manager e_3 = new Manager();
    public Object f;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        d = new ViewPager(context);
        addView(d, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static class Manager {
        private final Options options = new Options();

        public Options a() {
            return options;
        }
    }

    public static class Options {
        public int e_3;
        public int f;
        public p8.b_2.a_2 i;
        public final IndicatorOptions l = new IndicatorOptions();
    }

    public static class IndicatorOptions {
        public int a;
        public int b;
        public int d;
        public int e_3;
        public int f;
        public int g;
        public int h;
        public int i;
    }
}
