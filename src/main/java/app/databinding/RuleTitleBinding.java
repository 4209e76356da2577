/*
 * Concrete binding for a title area with a title image, a rule image and a clickable image view.
 * It forwards slot 1 and the rule image to ScaleImageBinding and wires that base class's click
 * listener onto imageView. setClickListener sets bit 0x1 and invalidateAll sets bit 0x2;
 * executeBindings clears both under the lock and applies the listener when either was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.drameto.companion.wiget.ScaleImageView;

public final class RuleTitleBinding extends ScaleImageBinding {

    /**
     * Slot 1 has no id entry, so that view comes from its binding tag, which is cleared below; the
     * ids fill slots 2 and 3.
     */
    @Nullable
    public static final SparseIntArray indexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        indexMap.put(R.id.iv_title, 2);
        indexMap.put(R.id.iv_rule, 3);
    }

    public RuleTitleBinding(@Nullable final DataBindingComponent component, @NonNull final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, indexMap));
    }

    private RuleTitleBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root
                , (ImageView) bindings[1]
                , (ScaleImageView) bindings[3]
        );
        ImageView titleImage = (ImageView) bindings[2];
        imageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is recognised; any other id returns false with no side effects.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setClickListener(@Nullable final View.OnClickListener _listener) {
        // Written outside the lock; executeBindings reads it only after taking its own snapshot of
        // the flags.
        this.clickListener = _listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Fires a change for the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long localizedDirtyFlags;
        synchronized (this) {
            localizedDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final View.OnClickListener clickListener = this.clickListener;
        // Example: construction leaves 0x2, so the first pass applies whatever listener is set,
        // null included.
        if ((localizedDirtyFlags & 0x3L) != 0x0)  {
            imageView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
