/*
 * Binds an image and a RecyclerView, with one live variable: a click listener on the image.
 * setClickListener or setVariable stores the listener and sets bit 0, and invalidateAll sets bit
 * 1. executeBindings snapshots and clears the bits under the lock, then applies the stored
 * listener if either bit was set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;

public final class ImageRecyclerBinding2 extends ImageRecyclerBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1, so the first executeBindings sees both low bits set even before any call.
     */
    public long pendingBits = -1L;

    static {
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.rv, 3);
    }

    public ImageRecyclerBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_IDS));
    }

    // The views are resolved once; indices follow the layout's tags and VIEW_IDS.
    private ImageRecyclerBinding2(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root,
            (ImageView) bindings[1],
            (RecyclerView) bindings[3]);
        // The image in slot 1 is not in VIEW_IDS, so it was found by its binding tag, which is
        // cleared here.
        imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            pendingBits |= 1L;
        }
        // 2 is the variable ID that setVariable matches, so observers of that property are told it
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        View.OnClickListener listener;
        synchronized (this) {
            dirty = pendingBits;
            pendingBits = 0L;
        }
        listener = clickListener;
        // Bit 0: listener changed, bit 1: everything invalidated.
        if ((dirty & 3L) != 0L) {
            // Example: after invalidateAll the bits are 2, and 2 & 3 = 2, so the listener,
            // possibly null, is set. After only a setClickListener the bits are 1, and the
            // listener is set too.
            imageView.setOnClickListener(listener);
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
            pendingBits = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int bindingId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean found = true;
        if (2 == variableId) {
            // A value that is not a View.OnClickListener throws ClassCastException; null is stored
            // and later applied as the listener.
            setClickListener((View.OnClickListener) value);
        } else {
            found = false;
        }
        return found;
    }
}
