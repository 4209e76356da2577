/*
 * Hands six views of a RelativeLayout-rooted layout to the base class and binds no data.
 * mapBindings fills eight slots, with the root at 0 and the ids at 1 to 7. The constructor clears
 * the root's tag, then invalidateAll queues one pass that only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gxqz.yeban.R;

public final class PicLoginBinding extends BasePicLoginBinding {

    /**
     * Slots are numbered from 1 because the root is slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pic_login_title, 1);
        sViewsWithIds.put(R.id.pic_login_input, 2);
        sViewsWithIds.put(R.id.pic_login_fail_msg, 3);
        sViewsWithIds.put(R.id.v1, 4);
        sViewsWithIds.put(R.id.pic_login_button, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
    }

    public PicLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PicLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the base's order: btn_cancel (6), btn_confirm (7), pic_login_fail_msg (3),
        // pic_login_input (2), pic_login_title (1) and v1 (4), which is cast only to View.
        super(bindingComponent, root, (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[3], (EditText) bindings[2], (TextView) bindings[1], (View) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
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
        // Any id is reported as set, and nothing is stored.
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
