/*
 * Binds a screen with a title bar, a SmartRefreshLayout and a RecyclerView, handing the list and
 * the refresh layout to RefreshListBinding2. The root LinearLayout is cast only to clear its tag.
 * With no variables, the dirty-flag methods only track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding3 extends RefreshListBinding2 {
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Three ID slots plus the root at slot 0 make the array size 4; the title bar in slot 1 is
        // mapped but not passed on.
        viewIndexes.put(R.id.title_bar, 1);
        viewIndexes.put(R.id.refresh_layout, 2);
        viewIndexes.put(R.id.recycler_view, 3);
    }

    public RefreshListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private RefreshListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView comes first, from slot 3, then the refresh layout from slot 2.
        super(bindingComponent, root, (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because executeBindings only resets the flags to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
            // No variables exist, so every id returns true and nothing is stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
