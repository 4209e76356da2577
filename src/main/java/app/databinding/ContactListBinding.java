/*
 * Binds a layout whose root LinearLayout holds an arrow icon and a RecyclerView, and hands both
 * views to ListPanelBinding. The public constructor first runs bindViews, which fills a three-slot
 * array from the root through viewIdMap. The private constructor then casts the slots, clears the
 * root's tag, stores this binding on the root and schedules a first rebind. No variables are
 * bound, so the dirty flag only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;

public final class ContactListBinding extends ListPanelBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public ContactListBinding(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        this(pBindingComponent, pRoot, bindViews(pBindingComponent, pRoot));
    }

    // The views are mapped once and handed on to the base binding
    private ContactListBinding(DataBindingComponent pBindingComponent, View pRoot, Object[] bindings) {
        super(pBindingComponent, pRoot, ((AppCompatImageView) bindings[1]),
                ((RecyclerView) bindings[2]));
        final LinearLayout view0 = (LinearLayout) bindings[0];
        view0.setTag(null);
        setRootTag(pRoot);
        invalidateAll();
    }

    static {
        // Slot 0 needs no entry because mapBindings finds the root by its layout tag; only the two
        // id-located views are listed.
        viewIdMap.put(R.id.contact_arrow_icon, 1);
        viewIdMap.put(R.id.contact_list, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    private static Object[] bindViews(DataBindingComponent bindingComponent, View root) {
        // The size 3 must exceed the largest index in viewIdMap; a layout without one of these ids
        // leaves that slot null.
        return mapBindings(bindingComponent, root, 3, null, viewIdMap);
    }

    /**
     * Starts at -1 (all bits set); the constructor's invalidateAll overwrites it with 1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

}
