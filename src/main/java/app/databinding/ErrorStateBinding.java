/*
 * Concrete binding for a list screen with pull-to-refresh and a ViewStub for the error or no-data
 * view. mapBindings fills slots 1–3 by id. The stub is wrapped in a ViewStubProxy so the view it
 * later inflates, and that view's binding, can be reached. executeBindings binds nothing itself,
 * but it runs the stub's binding once that binding exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gxqz.yeban.R;

public final class ErrorStateBinding extends SwipeRefreshBinding2 {
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * -1 keeps the binding pending until the first executeBindings; invalidateAll in the
     * constructor sets it to 1.
     */
    public long pendingFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout, and the array size 4 given to mapBindings is the
        // highest slot, 3, plus one.
        viewIdMap.put(R.id.vs_error_or_no_data_container, 1);
        viewIdMap.put(R.id.swipe_refresh, 2);
        viewIdMap.put(R.id.recycler_view, 3);
    }

    public ErrorStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the ViewStub from slot 1 is wrapped. The proxy, not the raw stub, is what
        // SwipeRefreshBinding2 receives.
        super(bindingComponent, root, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], new ViewStubProxy((ViewStub) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding as the stub's container, so the proxy can create a binding for
        // the stub's content when it inflates. This relies on super having already stored
        // emptyStub.
        emptyStub.setContainingBinding(this);
        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }

        // The stub's binding is null until the stub is inflated. After that, executeBindingsOn
        // runs that binding's pending work as part of this pass.
        if (this.emptyStub.getBinding() != null) {
            executeBindingsOn(this.emptyStub.getBinding());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }
}
