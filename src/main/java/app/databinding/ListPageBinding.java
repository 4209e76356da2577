/*
 * Binds a list page with a LinearLayout root. Ids are mapped to slots 1 to 5 of a six-slot array,
 * and the list, no-data layout and refresh layout are handed to ListPageBaseBinding. No variables
 * exist, so each bind pass only clears the pending flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ListPageBinding extends ListPageBaseBinding {

@Nullable
public static final SparseIntArray sViewsWithIds;
/**
 * Starts with every bit set. It becomes 0x1 in the constructor and 0 after a pass.
 */
public long mDirtyFlags = -1L;

static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.srf_container, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.rl_no_data, 4);
    sViewsWithIds.put(R.id.iv_empty, 5);
}

public ListPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
}

private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the list, the no-data layout and then the refresh layout, which are
    // slots 3, 4 and 2.
    super(bindingComponent, root, (RecyclerView) bindings[3], (RelativeLayout) bindings[4],
            (SmartRefreshLayout) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // requestRebind queues a pass, and hasPendingBindings returns true until that pass runs.
    invalidateAll();
}

@Override
public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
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
public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true for any id and keeps nothing.
    return variableSet;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}
}
