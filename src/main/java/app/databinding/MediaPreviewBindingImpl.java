/*
 * Creates the media preview binding from an inflated tree: mapBindings fills five slots by view
 * id, the frame and the close and download buttons go to the parent, and the extra more button is
 * only type checked. After tagging the root, the constructor invalidates and requests a rebind,
 * and executeBindings then just clears the dirty flag because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gxqz.yeban.R;

public final class MediaPreviewBindingImpl extends MediaPreviewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Container at 1, close at 2, download at 3, more at 4: the parent constructor takes slots
        // 2, 1 and 3 in that order, so changing a number here means changing the matching cast
        // index too.
        sViewsWithIds.put(R.id.media_container, 1);
        sViewsWithIds.put(R.id.media_close, 2);
        sViewsWithIds.put(R.id.media_download, 3);
        sViewsWithIds.put(R.id.media_more, 4);
    }

    public MediaPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MediaPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // cast only checks the view type
        android.widget.ImageView moreButton = (android.widget.ImageView) bindings[4];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is only a single kind of pending work.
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
        // Answers true for any id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending bit under the lock; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
