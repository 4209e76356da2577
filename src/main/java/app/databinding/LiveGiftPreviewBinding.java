/*
 * Binds a gift preview screen with a LinearLayout root, a title bar, a list and a preview area
 * that can show an SVGA player, an AnimView player, a still image and a close button. mapBindings
 * fills an eight-slot array from the id table, and the constructor passes six of those views to
 * MediaBaseBinding. The layout has no variables, so the dirty flags only mark the first pass as
 * pending, and executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;
import com.drameto.common.widget.TitleBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

public final class LiveGiftPreviewBinding extends MediaBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The seven ids take slots 1 to 7, and slot 0 holds the root, which gives the array size
        // of 8 used below.
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.rcy_list, 2);
        viewIdMap.put(R.id.cl_svga_preview, 3);
        viewIdMap.put(R.id.svga_image_play, 4);
        viewIdMap.put(R.id.vap_play, 5);
        viewIdMap.put(R.id.image_preview, 6);
        viewIdMap.put(R.id.iv_close, 7);
    }

    public long mDirtyFlags = -1L;

    public LiveGiftPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private LiveGiftPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: the preview container (3), still image (6),
        // close button (7), list (2), SVGA player (4) and AnimView player (5).
        super(bindingComponent, root, (ConstraintLayout) bindings[3], (ImageView) bindings[6], (ImageView) bindings[7],
                (RecyclerView) bindings[2], (SVGAImageView) bindings[4], (AnimView) bindings[5]);
        // The title bar is not passed to the superclass; the cast still fails with
        // ClassCastException if slot 1 holds another view type.
        final TitleBar titleBar = ((TitleBar) bindings[1]);
        final LinearLayout rootLayout = ((LinearLayout) bindings[0]);
        // The LinearLayout in slot 0 is the root; its layout tag is cleared before the binding is
        // stored on it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The constructor calls this, so a fresh binding stays pending until its first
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
            // There are no variables to copy into the views, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

}
