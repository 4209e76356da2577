/*
 * Binds a layout whose root is a RelativeLayout holding an image view and a text view, and passes
 * those three views to RelativeTitleBaseBinding. The layout declares no binding variables, so the
 * dirty flags only record whether a first binding pass is still due. The constructor marks the
 * binding dirty and requests a rebind, and executeBindings just clears the flags without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gxqz.yeban.R;

public final class AnimationTimeBinding extends RelativeTitleBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.animation, 1);
        viewIdMap.put(R.id.tvTime, 2);
    }

    /**
     * The field initializer sets every bit, but the constructor's invalidateAll then replaces it
     * with 1, so a new instance reports a pending binding until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public AnimationTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 3 is the root plus the two mapped ids; mapBindings walks the view tree
        // once and fills the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private AnimationTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2]);
        final RelativeLayout contentLayout = ((RelativeLayout) bindings[0]);
        // The root is both bindings[0] and the RelativeLayout handed to the superclass; its layout
        // tag is cleared once mapBindings has used it.
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any id without storing the value; the layout has no variables to
            // assign.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into the views, so clearing the flags under the same lock
            // as invalidateAll is the whole binding pass.
            mDirtyFlags = 0;
        }
    }

}
