/*
 * Binds a preview layout made of a PhotoView, a CircularProgressIndicator and an
 * AppCompatImageView under a ConstraintLayout root. Ids place the three views into slots 1 to 3.
 * They are handed to the parent in the order slot 2, slot 3, slot 1, while slot 0 holds the root.
 * There are no variables, so each binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.gxqz.yeban.R;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.media.PhotoView;

public final class PhotoPreviewBindingImpl extends PhotoPreviewBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        final SparseIntArray tmp = new SparseIntArray();
        tmp.put(R.id.watch_photo_view, 1);
        tmp.put(R.id.watch_image_loading, 2);
        tmp.put(R.id.watch_image_view, 3);
        VIEW_IDS = tmp;
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 1.
     */
    public long dirtyFlags = -1L;

    public PhotoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private PhotoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fail with ClassCastException if the layout puts a view of another type at a
        // mapped id.
        super(bindingComponent, root,
                (CircularProgressIndicator) bindings[2], (AppCompatImageView) bindings[3], (PhotoView) bindings[1]);
        ConstraintLayout mainContainer = (ConstraintLayout) bindings[0];
        mainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to copy onto views; clearing the flag is what turns
            // hasPendingBindings false.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any id and value but stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
