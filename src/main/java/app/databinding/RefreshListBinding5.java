/*
 * Concrete binding for a LinearLayout holding a SmartRefreshLayout and a RecyclerView, passed to
 * BaseRefreshListBinding. The root maps to slot 0, sfl to slot 1 and rv to slot 2. The private
 * constructor then clears the root tag, registers itself on the root and marks everything dirty.
 * With no variables, executeBindings only resets the flags.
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

public final class RefreshListBinding5 extends BaseRefreshListBinding  {
    
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.sfl, 1);
        viewIdMap.put(R.id.rv, 2);
    }

    public RefreshListBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
        // 3 slots: the root plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // The views are mapped first so they can be handed to the base binding.
    private RefreshListBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The base expects root, list, then refresh layout, so slot 2 (rv) is passed before slot 1
        // (sfl).
        super(bindingComponent, root, (LinearLayout) bindings[0], (RecyclerView) bindings[2],
                (SmartRefreshLayout) bindings[1]);
        // rootLayout received slot 0, the root itself, so this clears the root's layout tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable)  {
        // Reports success for any variable id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No views depend on variables, so executing only marks the binding clean.
        synchronized(this) { this.dirtyFlags = 0; }
    }
}
