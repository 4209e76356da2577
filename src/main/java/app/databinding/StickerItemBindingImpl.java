/*
 * Binds a sticker item whose root is a RelativeLayout and which has no variables or observable
 * fields. The constructor maps three slots by tag and id, clears the root's tag, registers on the
 * root and schedules a pass. That pass only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gxqz.yeban.R;

public final class StickerItemBindingImpl extends EmptyBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        final SparseIntArray tmp = new SparseIntArray();
        tmp.put(R.id.sticker_desc_label, 1);
        tmp.put(R.id.sticker_thumb_image, 2);
        // Slots 1 and 2 are found by id but are not passed to the parent, which takes only the
        // component and the root.
        VIEW_IDS = tmp;
    }

    public long dirtyFlags = -1L;

    public StickerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private StickerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        RelativeLayout stickerLayout = (RelativeLayout) bindings[0];
        stickerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // Reports every id as handled, though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
