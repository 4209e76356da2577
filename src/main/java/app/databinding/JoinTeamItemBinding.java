/*
 * Binds a list item with a ConstraintLayout root, an add ImageView, an AvatarView and a name
 * TextView, and hands the avatar and name to TeamUserBaseBinding. Construction maps four slots
 * through viewIdMap, casts them, clears the root's tag, stores the binding on the root and calls
 * invalidateAll. setVariable recognises only id 7, and executeBindings writes to no view.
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

import com.gxqz.yeban.R;
import com.drameto.companion.room.pk.bean.PkInroomTeamUserInfo;
import com.drameto.companion.room.wiget.AvatarView;

public final class JoinTeamItemBinding extends TeamUserBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public JoinTeamItemBinding(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        this(pBindingComponent, pRoot, bindViews(pBindingComponent, pRoot));
    }

    // The views are mapped once and handed on to the base binding
    private JoinTeamItemBinding(DataBindingComponent pBindingComponent, View pRoot, Object[] bindings) {
        // Slot 2 (iv_join_team_avatar) and slot 3 (tv_join_team_name) go to the base class; slot 1
        // (iv_join_team_add) is only cast here.
        super(pBindingComponent, pRoot, ((AvatarView) bindings[2]),
                ((TextView) bindings[3]));
        final ImageView ivJoinTeamAdd = (ImageView) bindings[1];
        final ConstraintLayout view0 = (ConstraintLayout) bindings[0];
        view0.setTag(null);
        setRootTag(pRoot);
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.iv_join_team_add, 1);
        viewIdMap.put(R.id.iv_join_team_avatar, 2);
        viewIdMap.put(R.id.tv_join_team_name, 3);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true; executeBindings sets it back to 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onBindViews() {}

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 7 returns true; a value that is not a PkInroomTeamUserInfo or null throws
            // ClassCastException. Every other id returns false.
            case 7 :
                PkInroomTeamUserInfo itemData = (PkInroomTeamUserInfo) variable;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    private static Object[] bindViews(DataBindingComponent bindingComponent, View root) {
        return mapBindings(bindingComponent, root, 4, null, viewIdMap);
    }

    /**
     * -1 until the constructor's invalidateAll writes 2.
     */
    public long mDirtyFlags = -1L;

}
