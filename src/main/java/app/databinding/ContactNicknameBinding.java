/*
 * Concrete binding for a LinearLayout with a contact avatar and a nickname text. The public
 * constructor maps the views once, and the private one passes them to BaseContactAvatarBinding,
 * clears the root's layout tag and registers itself on the root. It has no variables, so a bind
 * pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class ContactNicknameBinding extends BaseContactAvatarBinding  {
    
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single bit
     * 0x1.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These ids map to slots in the array from mapBindings: the avatar goes to 1 and the
        // nickname to 2, while slot 0 holds the root LinearLayout.
        viewIdMap.put(R.id.avatar, 1);
        viewIdMap.put(R.id.nickname, 2);
    }

    public ContactNicknameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
        // 3 is the array size: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // The views are mapped first so they can be handed to the base binding.
    private ContactNicknameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, (ContactAvatarView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) return true; }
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
        synchronized(this) { this.dirtyFlags = 0; }
    }
}
