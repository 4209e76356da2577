/*
 * Concrete binding for the refresh-list layout, which binds no variables. Construction maps the
 * refresh layout and RecyclerView by id (slots 1 and 2), uses the root at slot 0 as the container,
 * clears its tag and schedules one bind. That bind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SmartRefreshBindingImpl extends SmartRefreshBinding  {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        // The refresh layout takes slot 1 and the list slot 2.
        viewIds.put(com.gxqz.yeban.R.id.sfl, 1);
        viewIds.put(com.gxqz.yeban.R.id.rv, 2);
    }

    public SmartRefreshBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }
    private SmartRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, in slot 0, is passed as the container, so container and root are the same
        // view.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Clearing the container's tag clears the root's tag, since both refer to the same view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the single pending bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and ignored, because there are no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // A bind has nothing to apply to views, so it only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
