/*
 * Concrete binding for a refreshable list screen: a ConstraintLayout root with a view stub, a
 * swipe-refresh layout and a recycler view. The stub is wrapped in a ViewStubProxy and linked back
 * to this binding so that its inflated layout can be bound. executeBindings clears its own single
 * dirty bit and then forwards to that inner binding.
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

public final class ErrorViewBinding extends RefreshListBinding  {

    /**
     * The slot numbers here fix the casts in the constructor: 1 is the stub, 2 the swipe-refresh
     * layout, 3 the recycler view.
     */
    @Nullable
    public static final SparseIntArray indexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        indexMap.put(R.id.vs_error_or_no_data_container, 1);
        indexMap.put(R.id.swipe_refresh, 2);
        indexMap.put(R.id.recycler_view, 3);
    }

    public ErrorViewBinding(@Nullable final DataBindingComponent component, @NonNull final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, indexMap));
    }

    private ErrorViewBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Arguments follow the parent's order (list, refresh layout, stub), not slot order, so the
        // indexes run 3, 2, 1.
        super(component, root
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
                , new ViewStubProxy((ViewStub) bindings[1])
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the proxy to this binding; it must come after super, because only then is
        // emptyStub assigned.
        emptyStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // the stub's own binding exists only once it has been inflated
        if (emptyStub.getBinding() != null) {
            // Runs any pending bindings of the inflated layout in step with this one.
            ViewDataBinding.executeBindingsOn(emptyStub.getBinding());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
