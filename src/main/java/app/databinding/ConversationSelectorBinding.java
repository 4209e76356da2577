/*
 * Binds a layout whose root LinearLayout holds a BackTitleBar, a subtitle TextView and a
 * ConversationView, and hands the title bar and conversation view to ConversationPageBinding. The
 * public constructor maps the views into a four-slot array through viewIdMap. The private one
 * casts the slots, clears the root's tag, attaches itself to the root and schedules a rebind. No
 * variable is bound, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.drameto.companion.nim.msgpage.uikit.conversationkit.view.ConversationView;

public final class ConversationSelectorBinding extends ConversationPageBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public ConversationSelectorBinding(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        this(pBindingComponent, pRoot, bindViews(pBindingComponent, pRoot));
    }

    // The views are mapped once and handed on to the base binding
    private ConversationSelectorBinding(DataBindingComponent pBindingComponent, View pRoot, Object[] bindings) {
        super(pBindingComponent, pRoot, (BackTitleBar) bindings[1], (ConversationView) bindings[3]);
        // The cast checks that slot 2 holds a TextView; any other view type there throws
        // ClassCastException during construction.
        final TextView conversationSubtitleTv = (TextView) bindings[2];
        final LinearLayout view0 = (LinearLayout) bindings[0];
        view0.setTag(null);
        setRootTag(pRoot);
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.conversation_selector_title_bar, 1);
        viewIdMap.put(R.id.conversation_subtitle_tv, 2);
        viewIdMap.put(R.id.conversation_selector_view, 3);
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    private static Object[] bindViews(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 for the root, found by its layout tag, plus indices 1 to 3 from
        // viewIdMap.
        return mapBindings(bindingComponent, root, 4, null, viewIdMap);
    }

    /**
     * Begins at -1 and is set to 1 by the constructor's invalidateAll, then to 0 once
     * executeBindings runs.
     */
    public long mDirtyFlags = -1L;

}
