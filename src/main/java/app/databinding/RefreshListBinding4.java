/*
 * Binds a refreshable list whose error or empty content sits in a ViewStub. The stub is wrapped in
 * a ViewStubProxy and handed, together with the RecyclerView and SwipeRefreshLayout, to
 * SwipeRefreshBinding. Once the stub is inflated and yields a binding, each pass here also runs
 * that child binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gxqz.yeban.R;

public final class RefreshListBinding4 extends SwipeRefreshBinding {

@Nullable
public static final SparseIntArray sViewsWithIds;
/**
 * Starts at -1 and is set to 0x1 by invalidateAll. executeBindings resets it to 0 before touching
 * the stub's binding.
 */
public long mDirtyFlags = -1L;

static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vs_error_or_no_data_container, 1);
    sViewsWithIds.put(R.id.swipe_refresh, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
}

public RefreshListBinding4(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
}

private RefreshListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 holds the raw ViewStub, so it is wrapped in a ViewStubProxy before being passed to
    // the superclass.
    super(bindingComponent, root, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2],
            new ViewStubProxy((ViewStub) bindings[1]));
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the proxy create a binding for the layout it inflates, using this binding's component.
    // This is done before invalidateAll, so the first pass already sees the link.
    this.emptyStub.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
}

@Override
public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
    // the inflated error / empty layout is bound together with this one
    if (emptyStub.getBinding() != null) {
        ViewDataBinding.executeBindingsOn(emptyStub.getBinding());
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
    // Accepts any id and stores nothing.
    return variableSet;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}
}
