/*
 * Binds a progress layout under a FrameLayout root: a background image, a LinearLayout and a
 * progress view. They are located by ID in one tree walk and cast into the base class's fields. No
 * variables are held; executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class ProgressBinding2 extends ImageLinearBaseBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Holds -1 until the constructor's invalidateAll sets 1; executeBindings sets 0.
     */
    public long pendingBits = -1L;

    static {
        VIEW_IDS.put(R.id.iv_bg, 1);
        VIEW_IDS.put(R.id.ll_progress, 2);
        VIEW_IDS.put(R.id.v_progress, 3);
    }

    public ProgressBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // Four slots: the root at 0 and the three mapped IDs at 1 to 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_IDS));
    }

    // The views are resolved once; indices follow the layout's tags and VIEW_IDS.
    private ProgressBinding2(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root,
            (ImageView) bindings[1],
            (LinearLayout) bindings[2],
            (View) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingBits = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingBits != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingBits = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int bindingId) {
        // No fields are observed, so no change asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable ID as handled and stores nothing.
        return true;
    }
}
