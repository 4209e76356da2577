/*
 * Binds one team-join item layout holding a win icon, an avatar, a name label and two guidelines.
 * Six slots are collected from the view tree; the avatar and name label go to AvatarBinding, the
 * root tag is cleared and the binding attaches to backingView. Unlike the other bindings here, it
 * accepts one variable id and sets dirtyFlags to 2 on invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.drameto.companion.room.pk.bean.PkInroomTeamUserInfo;
import com.drameto.companion.room.wiget.AvatarView;

public final class PkTeamJoinItemBinding extends AvatarBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.iv_pk_win, 1);
        viewIdMap.put(R.id.iv_avatar, 2);
        viewIdMap.put(R.id.guideline_v, 3);
        viewIdMap.put(R.id.guideline_h, 4);
        viewIdMap.put(R.id.tv_join_name, 5);
    }

    public PkTeamJoinItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View backingView) {
        this(bindingComponent, backingView, ViewDataBinding.mapBindings(bindingComponent, backingView, 6, null, viewIdMap));
    }

    private PkTeamJoinItemBinding(DataBindingComponent bindingComponent, View backingView, Object[] bindings) {
        // Slot 2 is the avatar and slot 5 the name label, matching the id map; both go to
        // AvatarBinding in that order.
        super(bindingComponent, backingView, ((AvatarView) bindings[2])
            , ((TextView) bindings[5])
            );
        Guideline guidelineH = (Guideline) bindings[4];
        Guideline guidelineV = (Guideline) bindings[3];
        ImageView pkWinIcon = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(backingView);
        invalidateAll();
    }

    /**
     * Overrides AvatarBinding's refresh with a final no-op, so calling it changes no view.
     */
    @Override
    public final void refresh() {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true; executeBindings resets it to zero.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (7 == variableId) {
            PkInroomTeamUserInfo info = (PkInroomTeamUserInfo) value;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
