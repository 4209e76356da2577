/*
 * Binds an avatar header with a RelativeLayout root and seven child views, including a
 * CircleImageView, an SVGAImageView and a plain View, all passed to SvgaAvatarBinding. The public
 * constructor maps eight slots through viewIdMap. The private one casts and forwards them, clears
 * the root tag, attaches the binding to the root and schedules a rebind. No variables are bound,
 * so the flag only marks a pending rebind.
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

import com.gxqz.yeban.R;
import com.drameto.common.widget.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;

public final class RoomHeadBinding extends SvgaAvatarBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public RoomHeadBinding(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        this(pBindingComponent, pRoot, bindViews(pBindingComponent, pRoot));
    }

    // The views are mapped once and handed on to the base binding
    private RoomHeadBinding(DataBindingComponent pBindingComponent, View pRoot, Object[] bindings) {
        // The order follows the view ids alphabetically: 3 im_live_bg, 6 im_online_bg, 1
        // iv_avatar, 2 iv_head_wear, 7 iv_magic_headWear_svga, 4 tv_room_tag, 5 view_placeholder.
        // A slot holding another view type throws ClassCastException here.
        super(pBindingComponent, pRoot, ((ImageView) bindings[3]),
                ((ImageView) bindings[6]),
                ((CircleImageView) bindings[1]),
                ((ImageView) bindings[2]),
                ((SVGAImageView) bindings[7]),
                ((TextView) bindings[4]),
                ((View) bindings[5]));
        final RelativeLayout view0 = (RelativeLayout) bindings[0];
        view0.setTag(null);
        setRootTag(pRoot);
        invalidateAll();
    }

    static {
        // Slots 1 to 7 are used with no gaps, and slot 0 is the root, so bindViews needs exactly
        // 8.
        viewIdMap.put(R.id.iv_avatar, 1);
        viewIdMap.put(R.id.iv_head_wear, 2);
        viewIdMap.put(R.id.im_live_bg, 3);
        viewIdMap.put(R.id.tv_room_tag, 4);
        viewIdMap.put(R.id.view_placeholder, 5);
        viewIdMap.put(R.id.im_online_bg, 6);
        viewIdMap.put(R.id.iv_magic_headWear_svga, 7);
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
        // Every id returns true and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    private static Object[] bindViews(DataBindingComponent bindingComponent, View root) {
        return mapBindings(bindingComponent, root, 8, null, viewIdMap);
    }

    /**
     * -1 until the constructor's invalidateAll writes 1.
     */
    public long mDirtyFlags = -1L;

}
