/*
 * Binds a room ranking screen made of a SegmentTabLayout and a ViewPager2, passed in that order to
 * TabPagerBinding4. The root LinearLayout is cast only to clear its tag. There are no variables or
 * observable fields, so executeBindings only clears the dirty flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;
import com.gxqz.yeban.R;

public final class RoomRankBinding3 extends TabPagerBinding4 {
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // The tabs take slot 1 and the pager slot 2; the root fills slot 0, hence the array size
        // 3.
        viewIndexes.put(R.id.tab_layout, 1);
        viewIndexes.put(R.id.vp_room_rank, 2);
    }

    public RoomRankBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private RoomRankBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SegmentTabLayout) bindings[1]
            , (ViewPager2) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs, and again after each
        // invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
