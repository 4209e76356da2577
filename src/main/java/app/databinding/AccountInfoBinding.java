/*
 * Binds an account info layout, pulling its views out of the inflated root by id and by binding
 * tag and handing them to ClickableItemBinding. Its one variable is a click listener.
 * setClickListener stores the listener, sets a dirty bit and requests a rebind, and
 * executeBindings later attaches the listener to the icon and both action views. mDirtyFlags is
 * shared under the instance lock by the setter, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;

public final class AccountInfoBinding extends ClickableItemBinding {

@Nullable
public static final SparseIntArray sViewsWithIds;
/**
 * Bit 0x1 marks a new click listener and bit 0x2 a full invalidation. The field starts with every
 * bit set, and the constructor's invalidateAll replaces that with 0x2.
 */
public long mDirtyFlags = -1L;

static {
    // Maps view ids to slots in the bindings array. Slots 1 to 3 are absent here, so mapBindings
    // finds those views through the tags the layout gives them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_content, 4);
    sViewsWithIds.put(R.id.cl_haveAccount, 5);
    sViewsWithIds.put(R.id.name, 6);
    sViewsWithIds.put(R.id.account, 7);
    sViewsWithIds.put(R.id.cl_noAccount, 8);
    sViewsWithIds.put(R.id.balance, 9);
    sViewsWithIds.put(R.id.rv_list, 10);
}

public AccountInfoBinding(@Nullable DataBindingComponent bindingComponent,
                          @NonNull View root) {
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
}

private AccountInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so bindings[7] (account)
    // comes first.
    super(bindingComponent, root, (TextView) bindings[7], (ImageView) bindings[1],
            (TextView) bindings[9], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[8],
            (TextView) bindings[2], (LinearLayout) bindings[4], (TextView) bindings[6],
            (RecyclerView) bindings[10], (TextView) bindings[3]);
    // The tags used to find these views have served their purpose, so they are cleared and not
    // left on the views.
    this.icon.setTag(null);
    this.primaryAction.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.secondaryAction.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public final void setClickListener(@Nullable View.OnClickListener ClickListener) {

    this.mClickListener = ClickListener;
    synchronized (this) {
        // OR-ing keeps any pending 0x2 bit, so a listener set before the first pass leaves the
        // flags at 0x3.
        mDirtyFlags |= 0x1L;
    }
    // 2 is the binding id of the click listener variable
    notifyPropertyChanged(2);
    super.requestRebind();
}

@Override
public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        // Reading and clearing happen together under the lock, so a setter running during the pass
        // marks a fresh rebind and is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // Mask 0x3 covers both bits, so either a new listener or a full invalidation rewires all three
    // views. For example, flags 0x2 give 0x2 & 0x3 = 2, which is not zero.
    if ((dirtyFlags & 0x3L) != 0) {
        this.icon.setOnClickListener(clickListener);
        this.primaryAction.setOnClickListener(clickListener);
        this.secondaryAction.setOnClickListener(clickListener);
    }
}

@Override
public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
}

@Override
public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
        setClickListener((View.OnClickListener) variable);
    } else {
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        variableSet = false;
    }
    return variableSet;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}
}
