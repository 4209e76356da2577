/*
 * Binds a layout of three TextViews under a LinearLayout root, with no variables. Ids map the
 * texts into slots 1 to 3, and the parent receives them in reverse slot order, while slot 0 is the
 * root. Each binding pass only clears the dirty flag that invalidateAll sets.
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

public final class TeamBindingImpl extends TeamBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        final SparseIntArray tmp = new SparseIntArray();
        tmp.put(R.id.tv_team, 1);
        tmp.put(R.id.tv_p2p, 2);
        tmp.put(R.id.tv_cancel, 3);
        VIEW_IDS = tmp;
    }

    public long dirtyFlags = -1L;

    public TeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private TeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The reverse order follows the parent constructor's parameters: slot 3 comes first and
        // slot 1 last. All three are TextViews, so a swap would compile yet bind the wrong view.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        LinearLayout teamLayout = (LinearLayout) bindings[0];
        teamLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only between invalidateAll and the next executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
