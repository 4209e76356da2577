/*
 * Binds a PK member slot. A four-slot array is filled with the ConstraintLayout root and three
 * id-mapped views, which go to PkMemberBaseBinding in position, avatar, close order. setVariable
 * routes id 15 to setMember. The dirty flags only record whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.drameto.companion.room.pk.bean.PkChatRoomMember;
import com.drameto.companion.room.wiget.AvatarView;

public final class PkMemberBinding extends PkMemberBaseBinding {

@Nullable
public static final SparseIntArray sViewsWithIds;
/**
 * invalidateAll stores 0x2 here. setMember never adds a bit, so a member change on its own
 * requests no pass.
 */
public long mDirtyFlags = -1L;

static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_join_team_avatar, 1);
    sViewsWithIds.put(R.id.dtv_pos, 2);
    sViewsWithIds.put(R.id.iv_join_team_close, 3);
}

public PkMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
}

private PkMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[2] (dtv_pos) comes first because the superclass takes the position text before the
    // avatar.
    super(bindingComponent, root, (TextView) bindings[2], (AvatarView) bindings[1],
            (ImageView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
}

// the member is not used by any binding expression
@Override
public final void setMember(@Nullable PkChatRoomMember member) {
}

@Override
public final void executeBindings() {
    synchronized (this) {
        // Flags are cleared under the lock, and no view is changed.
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
}

@Override
public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 15 is the binding id of the member variable
    if (15 == variableId) {
        // A value of another type fails the cast with ClassCastException, while null passes
        // through.
        setMember((PkChatRoomMember) variable);
    } else {
        // Other ids report false, so the caller can tell the variable is not this layout's.
        variableSet = false;
    }
    return variableSet;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}
}
