/*
 * Binds a ten-view message-center layout for MsgCenterBase. The public constructor fills slots 1
 * to 9 through viewIdMap and slot 0 from the root's layout tag. The private constructor passes the
 * root and seven views to the base class and casts the title text and the conversation container
 * locally. It then clears the root tag, attaches itself to pRoot and schedules a rebind. No
 * variables are bound, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.gxqz.yeban.R;

public final class MsgCenterBinding extends MsgCenterBase {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public MsgCenterBinding(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        this(pBindingComponent, pRoot, bindViews(pBindingComponent, pRoot));
    }

    // The views are mapped once and handed on to the base binding
    private MsgCenterBinding(DataBindingComponent pBindingComponent, View pRoot, Object[] bindings) {
        // The arguments follow the view ids alphabetically, not the slot numbers: 0 root, then 4
        // iv_msg_attention, 6 iv_msg_fans, 2 iv_msg_friend, 8 tv_converter_title, 5
        // tv_msg_attention, 7 tv_msg_fans and 3 tv_msg_friend.
        super(pBindingComponent, pRoot, ((ConstraintLayout) bindings[0]),
                ((ImageView) bindings[4]),
                ((ImageView) bindings[6]),
                ((ImageView) bindings[2]),
                ((TextView) bindings[8]),
                ((TextView) bindings[5]),
                ((TextView) bindings[7]),
                ((TextView) bindings[3]));
        final FrameLayout conversationContainer = (FrameLayout) bindings[9];
        final TextView tvMsgTitle = (TextView) bindings[1];
        // rootLayout is a base-class field; its tag is cleared before setRootTag attaches this
        // binding to pRoot.
        this.rootLayout.setTag(null);
        setRootTag(pRoot);
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.tv_msg_title, 1);
        viewIdMap.put(R.id.iv_msg_friend, 2);
        viewIdMap.put(R.id.tv_msg_friend, 3);
        viewIdMap.put(R.id.iv_msg_attention, 4);
        viewIdMap.put(R.id.tv_msg_attention, 5);
        viewIdMap.put(R.id.iv_msg_fans, 6);
        viewIdMap.put(R.id.tv_msg_fans, 7);
        viewIdMap.put(R.id.tv_converter_title, 8);
        viewIdMap.put(R.id.conversation_container, 9);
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
        // Reports every id as handled and keeps nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    private static Object[] bindViews(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover index 0 and the nine viewIdMap entries; a layout lacking one of these
        // ids leaves a null slot.
        return mapBindings(bindingComponent, root, 10, null, viewIdMap);
    }

    /**
     * -1 until the constructor's invalidateAll writes 1.
     */
    public long mDirtyFlags = -1L;

}
