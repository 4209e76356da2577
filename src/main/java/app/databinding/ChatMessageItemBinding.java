/*
 * Binds a chat message row: time, sender and own avatars, name, body, status, sending progress,
 * read indicator, reply, revoke and signal views, plus margin spacers. The constructor maps
 * sixteen views with IDs, plus the root, into a 17-slot array. It passes fifteen of them to
 * ChatMessageItemBaseBinding in that class's parameter order. The layout has no variables or
 * observable fields, so the dirty-flag methods only track whether invalidateAll has run since the
 * last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.common.ui.widgets.LongClickableFrameLayout;
import com.netease.yunxin.kit.common.ui.widgets.RoundPoint;

public final class ChatMessageItemBinding extends ChatMessageItemBaseBinding {
    /**
     * -1L keeps hasPendingBindings true until invalidateAll sets exactly 0x1.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Maps each view ID to an array slot; these numbers decide which slot each cast in the
        // private constructor must read.
        viewIndexes.put(R.id.tvTime, 1);
        viewIndexes.put(R.id.from_avatar, 2);
        viewIndexes.put(R.id.tv_name, 3);
        viewIndexes.put(R.id.messageBody, 4);
        viewIndexes.put(R.id.messageStatus, 5);
        viewIndexes.put(R.id.messageSending, 6);
        viewIndexes.put(R.id.read_Process, 7);
        viewIndexes.put(R.id.ivStatus, 8);
        viewIndexes.put(R.id.llyMessage, 9);
        viewIndexes.put(R.id.tv_reply, 10);
        viewIndexes.put(R.id.messageContainer, 11);
        viewIndexes.put(R.id.messageRevoke, 12);
        viewIndexes.put(R.id.tvSignal, 13);
        viewIndexes.put(R.id.avatarMine, 14);
        viewIndexes.put(R.id.marginStart, 15);
        viewIndexes.put(R.id.marginEnd, 16);
    }

    public ChatMessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIndexes));
    }

    private ChatMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go by slot, not by type order. Slot 14 is avatarMine and slot 2 is from_avatar,
        // both ContactAvatarView, so swapping them would still compile and put each avatar in the
        // wrong field.
        super(bindingComponent, root, (ContactAvatarView) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (ContactAvatarView) bindings[2]
            , (AppCompatImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[4]
            , (LongClickableFrameLayout) bindings[11]
            , (FrameLayout) bindings[12]
            , (ProgressBar) bindings[6]
            , (FrameLayout) bindings[5]
            , (RoundPoint) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
        );
        // Clears the root's tag after mapping; setRootTag then lets this binding be looked up from
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only resets the flags, since there are no expressions to evaluate.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
