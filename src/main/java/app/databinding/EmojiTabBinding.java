/*
 * Binds an emoji tab layout's views to ScrollTabsBinding: a HorizontalScrollView, LinearLayouts, a
 * send TextView, a ViewPager and a divider View. Six ids are mapped to slots 1 through 6, and the
 * root LinearLayout sits in slot 0. The private constructor passes these slots on in the parameter
 * order the base expects, then clears a tag, registers on the root and schedules the first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.gxqz.yeban.R;

public final class EmojiTabBinding extends ScrollTabsBinding  {
    
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.top_divider_line, 1);
        viewIdMap.put(R.id.scrPlugin, 2);
        viewIdMap.put(R.id.layout_scr_bottom, 3);
        viewIdMap.put(R.id.emoj_tab_view_container, 4);
        viewIdMap.put(R.id.emoji_tab_view, 5);
        viewIdMap.put(R.id.emoji_send_tv, 6);
    }

    public EmojiTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
        // 7 slots: the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    // The views are mapped first so they can be handed to the base binding.
    private EmojiTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The slots follow the base constructor's parameter order, not the id order. For example,
        // slot 4 (emoj_tab_view_container) goes first as the HorizontalScrollView, slot 0 (the
        // root) goes second, and slot 1 (the divider) goes last.
        super(bindingComponent, root, (HorizontalScrollView) bindings[4], (LinearLayout) bindings[0],
                (TextView) bindings[6], (LinearLayout) bindings[5], (LinearLayout) bindings[3],
                (ViewPager) bindings[2], (View) bindings[1]);
        // Clears the layout tag on tabRow before setRootTag records this binding as the root's
        // tag.
        this.tabRow.setTag(null);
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
    public final boolean setVariable(final int variableId, @Nullable final Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound from variables here, so a pass only resets the pending flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
