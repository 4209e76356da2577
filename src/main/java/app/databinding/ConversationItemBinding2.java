/*
 * Hands the ten views of a conversation row to the base class and binds no data. mapBindings fills
 * ten slots: slot 0 is the FrameLayout root and slots 1 to 9 come from the id map. The constructor
 * passes all ten in the base's parameter order, which is not slot order. invalidateAll then queues
 * one pass, and its executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class ConversationItemBinding2 extends BaseConversationBinding {

    /**
     * The ids are numbered 1 to 9 because mapBindings puts the root in slot 0. This table and the
     * casts in the constructor must match, or a cast fails at runtime.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.conversation_avatar_fl, 1);
        sViewsWithIds.put(R.id.avatar_view, 2);
        sViewsWithIds.put(R.id.conversation_unread_tv, 3);
        sViewsWithIds.put(R.id.conversation_time_fl, 4);
        sViewsWithIds.put(R.id.conversation_name_tv, 5);
        sViewsWithIds.put(R.id.conversation_ait_tv, 6);
        sViewsWithIds.put(R.id.conversation_message_tv, 7);
        sViewsWithIds.put(R.id.conversation_time, 8);
        sViewsWithIds.put(R.id.conversation_mute_iv, 9);
    }

    public ConversationItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ConversationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 2 holds avatar_view and is cast to ContactAvatarView as the first view
        // argument. Slot 0, the root, is passed last.
        super(bindingComponent, root, (ContactAvatarView) bindings[2], (TextView) bindings[6], (FrameLayout) bindings[1], (TextView) bindings[7], (ImageView) bindings[9], (TextView) bindings[5], (TextView) bindings[8], (FrameLayout) bindings[4], (TextView) bindings[3], (FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id returns true, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
