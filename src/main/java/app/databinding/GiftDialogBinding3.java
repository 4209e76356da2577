/*
 * Binds a gift dialog layout. mapBindings fills an eight-slot array, with slot 0 the
 * RelativeLayout root and slots 1 to 7 the ids in sViewsWithIds. The constructor passes the close
 * and reopen images, the gift list and the balance and total texts to TwoImageListBinding. The
 * layout has no variables, so a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;

public final class GiftDialogBinding3 extends TwoImageListBinding {

@Nullable
public static final SparseIntArray sViewsWithIds;
/**
 * Nonzero while a pass is pending. It is cleared under the instance lock by executeBindings.
 */
public long mDirtyFlags = -1L;

static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.cl_content, 2);
    sViewsWithIds.put(R.id.iv_title, 3);
    sViewsWithIds.put(R.id.tv_balance, 4);
    sViewsWithIds.put(R.id.tv_total, 5);
    sViewsWithIds.put(R.id.rv_gift_list, 6);
    sViewsWithIds.put(R.id.iv_reopen, 7);
}

public GiftDialogBinding3(@Nullable DataBindingComponent bindingComponent,
                          @NonNull View root) {
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
}

private GiftDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, not slot order, so bindings[7] (iv_reopen) comes
    // second, right after iv_close.
    super(bindingComponent, root, (ImageView) bindings[1],
            (ImageView) bindings[7], (RecyclerView) bindings[6],
            (TextView) bindings[4], (TextView) bindings[5]);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Called last, so the first pass is requested only after every field and the root tag are set.
    invalidateAll();
}

@Override
public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id reports success, though nothing is stored.
    return variableSet;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}
}
