/*
 * Binds an emoji cell. It maps ivEmoji into slot 1 of a two-slot array, with slot 0 the
 * RelativeLayout root, and hands the image to EmojiBaseBinding. With no expressions, a binding
 * pass does nothing but clear the dirty flag.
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

public final class EmojiBinding extends EmojiBaseBinding {

@Nullable
public static final SparseIntArray sViewsWithIds;
/**
 * Starts at -1, so hasPendingBindings is true until the constructor's invalidateAll narrows the
 * value to 0x1 and a pass clears it.
 */
public long mDirtyFlags = -1L;

static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivEmoji, 1);
}

public EmojiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
}

private EmojiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1]);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Called last, so the first pass is requested only after the root tag is set.
    invalidateAll();
}

@Override
public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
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
public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true for any id without storing the value.
    return variableSet;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}
}
