/*
 * Concrete binding for one conversation row: an avatar, unread badge, name, last message, time and
 * mute icon inside framed containers. mapBindings collects nine slots, with slot 0 the root
 * FrameLayout and slots 1–8 found through the id table. The constructor passes each slot to the
 * base class in that class's parameter order. The binding holds no variables, so it only tracks
 * and clears a single dirty bit.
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
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class ConversationItemBinding3 extends BaseContactDetailBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Ids map to slots 1–8, and each slot index is the array position read in the private
        // constructor below.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.conversation_avatar_fl, 1);
        viewIdMap.put(R.id.avatar_view, 2);
        viewIdMap.put(R.id.conversation_unread_tv, 3);
        viewIdMap.put(R.id.conversation_time_fl, 4);
        viewIdMap.put(R.id.conversation_name_tv, 5);
        viewIdMap.put(R.id.conversation_message_tv, 6);
        viewIdMap.put(R.id.conversation_time, 7);
        viewIdMap.put(R.id.conversation_mute_iv, 8);
    }
    public long dirtyFlags = -1;
    
    public ConversationItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight from the id table plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private ConversationItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base signature is not in slot order. The avatar (2) comes first, then the avatar
        // frame (1), the message (6), mute (8), name (5), time (7), time frame (4) and unread (3),
        // and the root frame (0) comes last.
        super(bindingComponent, root, (ContactAvatarView) bindings[2], (FrameLayout) bindings[1],
                (TextView) bindings[6], (ImageView) bindings[8], (TextView) bindings[5], (TextView) bindings[7],
                (FrameLayout) bindings[4], (TextView) bindings[3], (FrameLayout) bindings[0]);
        // Clears the container's binding tag before the root tag is set and the first rebind is
        // requested.
        this.containerThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so any non-zero value means a pass is pending.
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
        // Accepts every variable id as handled without keeping the value.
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
            // Nothing is bound to the views, so a pass just resets the flag under the lock.
            this.dirtyFlags = 0;
        }
    }
}
