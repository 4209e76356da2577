/*
 * Binds the conversation layout when its root is given as an array of views, so the tree walk and
 * the root tagging both take the array form. Six views are found by ID, while slots 0 to 3 come
 * from the layout's binding tags. Those four tagged views have their tags cleared after the casts.
 * No variables are held, so rebinding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.widgets.TitleBarView;
import com.drameto.companion.nim.msgpage.uikit.conversationkit.view.ConversationView;

public final class ConversationBinding2 extends ConversationBaseBinding2 {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long pendingBits = -1L;

    static {
        VIEW_IDS.put(R.id.conversation_title_bar, 4);
        VIEW_IDS.put(R.id.conversation_line, 5);
        VIEW_IDS.put(R.id.conversation_network_error_tv, 6);
        VIEW_IDS.put(R.id.conversation_view, 7);
        VIEW_IDS.put(R.id.conversation_empty_view, 8);
        VIEW_IDS.put(R.id.empty_tv, 9);
    }

    public ConversationBinding2(@Nullable DataBindingComponent component, @NonNull View[] root) {
        // Array length 10 covers slots 0 to 9, the highest being the empty-view text ID.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, VIEW_IDS));
    }

    // The views are resolved once; indices follow the layout's tags and VIEW_IDS.
    private ConversationBinding2(@Nullable DataBindingComponent component, @NonNull View[] root, Object[] bindings) {
        // Only root[0] goes to the base class as its root view. The other array entries are still
        // walked by mapBindings and tagged by setRootTag.
        super(component, root[0],
            (LinearLayout) bindings[2],
            (FrameLayout) bindings[1],
            (FrameLayout) bindings[3],
            (LinearLayout) bindings[8],
            (View) bindings[5],
            (TextView) bindings[6],
            (TitleBarView) bindings[4],
            (LinearLayout) bindings[0],
            (ConversationView) bindings[7]);
        // The four views that were located by binding tag rather than by ID have those tags
        // cleared once they are resolved.
        networkErrorLayout.setTag(null);
        titleContainer.setTag(null);
        listContainer.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingBits = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingBits != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingBits = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int bindingId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
