/*
 * Binds a pull-to-refresh list layout with a LinearLayout root, a SmartRefreshLayout and a
 * RecyclerView, passing the list and refresh views to RefreshListBaseBinding. There are no
 * variables, so the dirty flags only mark that a first binding pass is due. The constructor sets
 * them through invalidateAll, and executeBindings clears them without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshRecyclerBinding extends RefreshListBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The refresh layout takes slot 1 and the recycler slot 2, with the root in slot 0, so
        // three slots are requested below.
        viewIdMap.put(R.id.refresh_layout, 1);
        viewIdMap.put(R.id.recycler_view, 2);
    }

    public long mDirtyFlags = -1L;

    public RefreshRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private RefreshRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the recycler view first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        final LinearLayout rootLayout = ((LinearLayout) bindings[0]);
        // The LinearLayout in slot 0 is the root; its layout tag is cleared before setRootTag
        // stores this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A value of 1 keeps hasPendingBindings true until executeBindings resets it.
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
            // Nothing in the views depends on a variable, so clearing the flags is all this pass
            // does.
            mDirtyFlags = 0;
        }
    }

}
