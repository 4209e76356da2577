/*
 * Binds a tabbed page made of a back icon, a SlidingTabLayout and a ViewPager inside a root
 * ConstraintLayout. The public constructor has mapBindings collect four slots; the private one
 * passes slots 1 to 3 in order to TabPagerBinding, clears the root tag, attaches the binding to
 * backingView and marks it dirty. After that only dirtyFlags changes, since no variables or fields
 * are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gxqz.yeban.R;

public final class MainTabBinding extends TabPagerBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Three ids fill slots 1 to 3, hence a 4-slot array with the root in slot 0.
        viewIdMap.put(R.id.back, 1);
        viewIdMap.put(R.id.tab_layout, 2);
        viewIdMap.put(R.id.viewpager, 3);
    }

    public MainTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View backingView) {
        this(bindingComponent, backingView, ViewDataBinding.mapBindings(bindingComponent, backingView, 4, null, viewIdMap));
    }

    private MainTabBinding(DataBindingComponent bindingComponent, View backingView, Object[] bindings) {
        super(bindingComponent, backingView, ((ImageView) bindings[1]), ((SlidingTabLayout) bindings[2]), ((ViewPager) bindings[3])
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

    /**
     * Sets dirtyFlags to 1 before requestRebind, so hasPendingBindings is already true while the
     * rebind waits to run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        {
            return variableSet;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
