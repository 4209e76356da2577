/*
 * Binds a layout whose root ConstraintLayout holds a single ViewPager2. mapBindings collects two
 * slots: slot 1 goes to PagerBinding, and slot 0 is the root, whose tag is cleared before
 * setRootTag attaches this binding. invalidateAll then marks the binding dirty and schedules a
 * rebind that only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gxqz.yeban.R;

public final class ViewPager2Binding extends PagerBinding {

    /**
     * One id in slot 1 gives a two-slot array.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.view_pager, 1);
    }

    public ViewPager2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View backingView) {
        this(bindingComponent, backingView, ViewDataBinding.mapBindings(bindingComponent, backingView, 2, null, viewIdMap));
    }

    private ViewPager2Binding(DataBindingComponent bindingComponent, View backingView, Object[] bindings) {
        super(bindingComponent, backingView, ((ViewPager2) bindings[1])
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(backingView);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports every variable id as set without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        {
            return variableSet;
        }
    }

    /**
     * No observable fields are tracked, so this always declines a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
