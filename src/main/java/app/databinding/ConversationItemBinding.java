/*
 * Binds a conversation list row. The public constructor collects six slots from the row's view
 * tree, and the private one passes the avatar, name label, selector button and root layout to
 * ContactItemBinding before attaching itself to the root. Rebinding is tracked by dirtyFlags,
 * which invalidateAll sets, executeBindings clears and hasPendingBindings tests; no variables or
 * fields are bound, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class ConversationItemBinding extends ContactItemBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.conversation_selector_cb, 1);
        viewIdMap.put(R.id.conversation_avatar_fl, 2);
        viewIdMap.put(R.id.avatar_view, 3);
        viewIdMap.put(R.id.conversation_unread_tv, 4);
        viewIdMap.put(R.id.conversation_name_tv, 5);
    }

    public ConversationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View backingView) {
        this(bindingComponent, backingView, ViewDataBinding.mapBindings(bindingComponent, backingView, 6, null, viewIdMap));
    }

    private ConversationItemBinding(DataBindingComponent bindingComponent, View backingView, Object[] bindings) {
        // Arguments follow ContactItemBinding's parameter order, not slot order (3, 5, 1, 0), so
        // changing a slot number means changing the matching cast here.
        super(bindingComponent, backingView, ((ContactAvatarView) bindings[3]), ((TextView) bindings[5]), ((AppCompatRadioButton) bindings[1])
            , ((LinearLayout) bindings[0]));
        FrameLayout avatarFrame = (FrameLayout) bindings[2];
        TextView unreadText = (TextView) bindings[4];
        container.setTag(null);
        setRootTag(backingView);
        invalidateAll();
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        {
            return variableSet;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
