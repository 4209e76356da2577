/*
 * Binds a contact row whose LinearLayout root holds an avatar view and a nickname text, maps both
 * by id and passes them to AvatarTextBinding. There are no variables or expressions. The
 * dirty-flag methods only track whether the pass requested at construction or by invalidateAll has
 * run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class ContactItemBinding6 extends AvatarTextBinding {

@Nullable
public static final SparseIntArray sViewsWithIds;
/**
 * Nonzero means a bind pass is pending. It is -1 at creation, 0x1 after invalidateAll and 0 after
 * executeBindings.
 */
public long mDirtyFlags = -1L;

static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.nickname, 2);
}

public ContactItemBinding6(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
}

private ContactItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ContactAvatarView) bindings[1], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
    // With no variables, every id returns true and nothing is stored.
    return variableSet;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}
}
