/*
 * Binds a tabbed screen with a LinearLayout root, a back title bar, a TabLayout and a ViewPager2,
 * passing the three child views to TabBaseBinding. mapBindings fills a four-slot array from the id
 * table. The layout has no variables, so the constructor marks a pass as due and executeBindings
 * just clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.gxqz.yeban.R;
import com.google.android.material.tabs.TabLayout;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class TabPagerBinding2 extends TabBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Title, tabs and pager take slots 1 to 3 after the root in slot 0; two of the ids are
        // written with a fully qualified R class, which resolves the same as the import.
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(com.gxqz.yeban.R.id.tabLayout, 2);
        viewIdMap.put(com.gxqz.yeban.R.id.viewPager, 3);
    }

    public long mDirtyFlags = -1L;

    public TabPagerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private TabPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is tabs (2), title bar (1), then pager (3), which differs from slot
        // order.
        super(bindingComponent, root, (TabLayout) bindings[2], (BackTitleBar) bindings[1], (ViewPager2) bindings[3]);
        final LinearLayout rootLayout = ((LinearLayout) bindings[0]);
        // The LinearLayout in slot 0 is the root; its layout tag is cleared once mapBindings has
        // used it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings true; requestRebind schedules the pass that
            // resets it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so resetting the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }

}
