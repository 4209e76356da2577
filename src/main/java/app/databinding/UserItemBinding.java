/*
 * Binds a user row with a ConstraintLayout root. mapBindings locates nine id-mapped views in a
 * ten-slot array, and the constructor passes only the component and root up to
 * UserItemBaseBinding. With no variables, a binding pass just clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class UserItemBinding extends UserItemBaseBinding {

@Nullable
public static final SparseIntArray sViewsWithIds;
/**
 * Nonzero while a pass is pending. It is -1 at creation, 0x1 after invalidateAll and 0 after
 * executeBindings.
 */
public long mDirtyFlags = -1L;

static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_avatar, 1);
    sViewsWithIds.put(R.id.avatar_view, 2);
    sViewsWithIds.put(R.id.iv_on_line, 3);
    sViewsWithIds.put(R.id.username, 4);
    sViewsWithIds.put(R.id.userderc, 5);
    sViewsWithIds.put(R.id.gender, 6);
    sViewsWithIds.put(R.id.zodiac, 7);
    sViewsWithIds.put(R.id.rl_followed, 8);
    sViewsWithIds.put(R.id.iv_followed, 9);
}

public UserItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
}

private UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Requests the first pass only after the root tag is set.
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
    // Reports success for any id without keeping the value.
    return variableSet;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}
}
