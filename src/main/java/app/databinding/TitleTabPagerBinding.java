/*
 * Binds a layout with a back icon, a title text, a SegmentTabLayout and a ViewPager, and holds no
 * variables. mapBindings fills five slots, the root plus four viewIdMap IDs, and the private
 * constructor casts them into the base. executeBindings only clears dirtyFlags, because nothing is
 * bound from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.gxqz.yeban.R;

public final class TitleTabPagerBinding extends SegmentTabBinding 
{
    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap;
    
    public TitleTabPagerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The count 5 is one past slot 4, the highest slot in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, (ViewDataBinding.IncludedLayouts)null, TitleTabPagerBinding.viewIdMap));
    }

    private TitleTabPagerBinding(final DataBindingComponent bindingComponent, final View view, final Object[] mapBindings) {
        // Five slots: the root at 0, and iv_back, tv_title, tab_layout and viewpager at 1 to 4.
        // The TextView in slot 2 is cast but not passed on. The root LinearLayout in slot 0
        // becomes layoutContent.
        super(bindingComponent, view, (ImageView)mapBindings[1], (LinearLayout)mapBindings[0], (SegmentTabLayout)mapBindings[3], (ViewPager)mapBindings[4]);
        // This cast throws ClassCastException at construction if tv_title is not a TextView in the
        // layout.
        final TextView textView = (TextView)mapBindings[2];
        super.layoutContent.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.iv_back, 1);
        TitleTabPagerBinding.viewIdMap.put(R.id.tv_title, 2);
        TitleTabPagerBinding.viewIdMap.put(R.id.tab_layout, 3);
        TitleTabPagerBinding.viewIdMap.put(R.id.viewpager, 4);
    }
}
