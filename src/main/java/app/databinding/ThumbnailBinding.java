/*
 * Concrete binding for a ConstraintLayout that wraps one thumbnail image. mapBindings collects two
 * slots, with slot 0 the root and slot 1 the image found by id. Only the root goes to the base
 * class. No variables are kept, so the single dirty bit is set on invalidation and cleared by each
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class ThumbnailBinding extends BasePlainBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Slot 1 is the thumbnail image read in the private constructor.
        viewIdMap.put(R.id.thumbnail, 1);
    }
    public long dirtyFlags = -1;
    
    public ThumbnailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the thumbnail at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes only the component and root; the thumbnail is read into a
        // local.
        super(bindingComponent, root);
        ImageView thumbnail = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Under the lock, the single flag bit is set, and requestRebind then schedules a
                // pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No bindings depend on data, so the pass resets the flag and does nothing else.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
