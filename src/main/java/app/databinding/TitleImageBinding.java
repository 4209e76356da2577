/*
 * Binds a title layout with three ImageViews in slots 1 to 3 to BaseImageTripleBinding and gives
 * all three one shared click listener. setClickListener stores the listener in mClickListener,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings consumes
 * both bits and calls setOnClickListener on each image.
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

public final class TitleImageBinding extends BaseImageTripleBinding  {
    
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only iv_title (4) and title (5) are mapped by id, and neither is passed on; slots 1 to 3
        // hold the images given to the base.
        viewIdMap.put(R.id.iv_title, 4);
        viewIdMap.put(R.id.title, 5);
    }

    public TitleImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
        // 6 slots: the root, the three images and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // The views are mapped first so they can be handed to the base binding.
    private TitleImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
        // The tags on the three images and on the root RelativeLayout are cleared before
        // setRootTag stores this binding on the root.
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setClickListener(@Nullable final android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // This is the same id 2 that setVariable accepts; any other id makes setVariable return
        // false.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
    public final boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Because zeroing happens inside the lock, a setClickListener during this pass sets a
            // fresh bit and schedules another pass.
            this.dirtyFlags = 0;
        }
        final View.OnClickListener clickListener = this.mClickListener;
        // After only setClickListener the flags are 0x1, and 0x1 & 0x3 is non-zero, so all three
        // images get the listener, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageFirst.setOnClickListener((View.OnClickListener)clickListener);
            this.imageSecond.setOnClickListener((View.OnClickListener)clickListener);
            this.imageThird.setOnClickListener((View.OnClickListener)clickListener);
        }
    }
}
