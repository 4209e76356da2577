/*
 * Binds a fixed layout that has no bindable variables. The constructor looks up the views by id,
 * passes five of them to CheckItemBaseBinding, tags the root and then requests the first rebind.
 * The other methods only set or clear one dirty flag, so a rebind changes nothing on the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class BlockReportBinding extends CheckItemBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to its slot in the array mapBindings fills; slot 0 is the root, so
        // these entries use slots 1 to 8.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 1);
        sparseIntArray.put(R.id.tv_block, 2);
        sparseIntArray.put(R.id.cb_block, 3);
        sparseIntArray.put(R.id.v_line, 4);
        sparseIntArray.put(R.id.tv_report, 5);
        sparseIntArray.put(R.id.iv_report, 6);
        sparseIntArray.put(R.id.v_line2, 7);
        sparseIntArray.put(R.id.tv_delete_record, 8);

    }

    /**
     * Nonzero means a rebind is pending and zero means the views are current; every access happens
     * under this binding's monitor.
     */
    public long mDirtyFlags;

    public BlockReportBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapViews(dataBindingComponent, view));
    }

    private BlockReportBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException; for example R.id.cb_block sits in slot 3 and becomes the CheckBox
        // argument.
        super(dataBindingComponent, view, (CheckBox) objArr[3], (ImageView) objArr[6], (TextView) objArr[8],
                (View) objArr[4], (View) objArr[7]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // setRootTag stores this binding on the root view, so it can be looked up from that view
        // later.
        setRootTag(view);
        // Called last, after the fields and tags are in place, so the scheduled rebind sees a
        // complete binding.
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent dataBindingComponent, View view) {
        // Size 9 is the root's slot 0 plus the eight id slots; null means the layout has no
        // included layouts.
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind, because no view property depends on a variable.
        synchronized (this) {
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero observed fields were registered, so a field change can never
        // request a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and drops the value.
        return true;
    }
}
