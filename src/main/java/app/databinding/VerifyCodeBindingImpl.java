/*
 * Binds a verification-code layout that extends PinInputBaseBinding to one click listener, which
 * is applied to two text views. Construction fills a nine-slot array (views found by tag in slots
 * 0 to 2, by id in slots 3 to 8), passes five views to the superclass, clears tags and schedules a
 * first bind. setVariable stores the listener and sets bit 0x1; invalidateAll sets bit 0x2;
 * executeBindings reads and clears both bits under the lock and then attaches the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VerifyCodeBindingImpl extends PinInputBaseBinding  {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        // Id-mapped views start at slot 3, because slots 0 to 2 come from the layout's binding
        // tags.
        viewIds.put(com.gxqz.yeban.R.id.title_bar, 3);
        viewIds.put(com.gxqz.yeban.R.id.ll_getCode, 4);
        viewIds.put(com.gxqz.yeban.R.id.tv_phone, 5);
        viewIds.put(com.gxqz.yeban.R.id.tv_get_verifyCode, 6);
        viewIds.put(com.gxqz.yeban.R.id.gpv_code, 7);
        viewIds.put(com.gxqz.yeban.R.id.view_visable, 8);
    }

    public VerifyCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: three tagged views plus the six ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }
    private VerifyCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the two tagged text views that later receive the listener; slots 7, 5
        // and 8 are id-mapped views.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (com.drameto.companion.wiget.PinEntryEditText) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        // Clears the binding tags on all three tagged views (slots 0 to 2) so they hold no
        // leftover values.
        this.tipText.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the first executeBindings to apply the listener, which may still
                // be null.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 2 is accepted: the listener is stored directly, bit 0x1 is set and a rebind is
        // scheduled; any other id returns false.
        if (2 == variableId) {
            this.clickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Announces the change to property observers registered for id 2.
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a listener set during the bind
            // marks a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Either bit passes: after setVariable the flags are 0x1, and 0x1 & 0x3 = 0x1, so both
        // views get the listener; with flags 0 nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tipText.setOnClickListener(clickListener);
            this.title.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
