/*
 * Binds a contact row layout that has no data variables. The static table maps four view ids to
 * array slots, mapViews resolves those slots, and the private constructor hands them to the
 * superclass. Pending state is one flag in mDirtyFlags, which invalidateAll sets and
 * executeBindings clears, always under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

/**
 * Holds one contact row's avatar and three text views. Nothing is bound from data.
 */
public final class ContactItemBinding5 extends AbstractContactItemBinding {

    /**
     * Slots 1–4 are found by id, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cav_icon, 1);
        sparseIntArray.put(R.id.tv_nick_name, 2);
        sparseIntArray.put(R.id.tv_message, 3);
        sparseIntArray.put(R.id.tv_time, 4);

    }

    /**
     * Nonzero means a rebind is pending. The constructor's -1 is replaced by 1 as soon as
     * invalidateAll runs.
     */
    public long mDirtyFlags;

    /**
     * mapViews runs first, so the views it finds can pass through the private constructor into the
     * superclass constructor.
     */
    public ContactItemBinding5(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapViews(dataBindingComponent, view));
    }

    private ContactItemBinding5(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 3 goes before slot 2 to follow the superclass parameter order.
        super(dataBindingComponent, view, (ContactAvatarView) objArr[1], (TextView) objArr[3], (TextView) objArr[2],
                (TextView) objArr[4]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Stores this binding as the root's tag, which is how the data binding library finds an
        // existing binding for a view.
        setRootTag(view);
        // Trace: mDirtyFlags goes from -1 to 1 here and a rebind is requested. When
        // executeBindings runs later it sets the flag to 0, and hasPendingBindings then returns
        // false.
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent dataBindingComponent, View view) {
        // 5 is one past the highest slot, 4.
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables, binding only clears the pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so no change is ever reported as handled.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as accepted, and the value is ignored.
        return true;
    }
}
