/*
 * Binds the voice room screen. The constructor maps nineteen slots, passes twelve typed views to
 * RoomMiniPlayerBinding, casts the rest locally, clears the tags of the title view and the root,
 * and calls invalidateAll. The only applied binding is the click listener on titleView.
 * setClickListener stores it, sets dirty bit 2 and requests a rebind, and invalidateAll sets bit
 * 4. executeBindings clears the flags and applies the listener when either bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.gxqz.yeban.R;
import com.drameto.common.widget.DispatchBackEventEditText;
import com.drameto.companion.room.VoiceRoomActivityVM;
import com.drameto.companion.room.pk.DragFrameLayout;
import com.drameto.companion.room.pk.DragMiniLayout;
import com.drameto.companion.room.wiget.RoomBannerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

public final class VoiceRoomBinding extends RoomMiniPlayerBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public VoiceRoomBinding(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        this(pBindingComponent, pRoot, bindViews(pBindingComponent, pRoot));
    }

    // The views are mapped once and handed on to the base binding
    private VoiceRoomBinding(DataBindingComponent pBindingComponent, View pRoot, Object[] bindings) {
        // Slot 1 has no viewIdMap entry, so mapBindings fills it from that view's binding tag;
        // slot 0 comes from the root's layout tag.
        super(pBindingComponent, pRoot, ((ConstraintLayout) bindings[5]),
                ((DragFrameLayout) bindings[7]),
                ((DragMiniLayout) bindings[8]),
                ((DispatchBackEventEditText) bindings[15]),
                ((LinearLayout) bindings[14]),
                ((TextView) bindings[1]),
                ((RoomBannerView) bindings[16]),
                ((SVGAImageView) bindings[3]),
                ((SVGAImageView) bindings[17]),
                ((TextView) bindings[10]),
                ((AnimView) bindings[4]),
                ((View) bindings[18]));
        final ConstraintLayout clEnterView = (ConstraintLayout) bindings[11];
        final ImageView enterHomeUser = (ImageView) bindings[13];
        final FrameLayout flFloatingActivityContainer = (FrameLayout) bindings[6];
        final ImageView ivEnterRoomEffectCover = (ImageView) bindings[9];
        final ImageView roomBg = (ImageView) bindings[2];
        final SVGAImageView svgaImageEnterRoom = (SVGAImageView) bindings[12];
        // titleView's tag is cleared together with the root's before setRootTag attaches this
        // binding to pRoot.
        this.titleView.setTag(null);
        final ConstraintLayout view0 = (ConstraintLayout) bindings[0];
        view0.setTag(null);
        setRootTag(pRoot);
        invalidateAll();
    }

    static {
        // The ids cover slots 2 to 18; together with slots 0 and 1 from tags, this gives the 19
        // used in bindViews.
        viewIdMap.put(R.id.room_bg, 2);
        viewIdMap.put(R.id.svga_image_view_bg, 3);
        viewIdMap.put(R.id.vap_room_bg, 4);
        viewIdMap.put(R.id.cl_room_view_container, 5);
        viewIdMap.put(R.id.fl_floating_activity_container, 6);
        viewIdMap.put(R.id.dfl_content, 7);
        viewIdMap.put(R.id.dfl_content_mini, 8);
        viewIdMap.put(R.id.iv_enter_room_effect_cover, 9);
        viewIdMap.put(R.id.tv_enter_tip, 10);
        viewIdMap.put(R.id.cl_enter_view, 11);
        viewIdMap.put(R.id.svga_image_enter_room, 12);
        viewIdMap.put(R.id.enter_home_user, 13);
        viewIdMap.put(R.id.input_layout, 14);
        viewIdMap.put(R.id.input_edit, 15);
        viewIdMap.put(R.id.rbv, 16);
        viewIdMap.put(R.id.svga_pk_begin, 17);
        viewIdMap.put(R.id.view_hide_keyboard, 18);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock means a listener change during binding sets
            // a new bit and is not lost.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 6 covers bit 2 (setClickListener) and bit 4 (invalidateAll). Example: after a clean
        // pass, setClickListener leaves flags at 2, 2 & 6 = 2, so titleView receives the new
        // listener.
        if ((dirtyFlags & 6) != 0) {
            this.titleView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 15 returns true; a value that is not a VoiceRoomActivityVM or null throws
            // ClassCastException.
            case 15 :
                VoiceRoomActivityVM viewModel = (VoiceRoomActivityVM) variable;
                break;
            case 5 :
                // Id 5 is routed through setClickListener, so it follows the same flag, notify and
                // rebind path as a direct call.
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Property id 5 is the same id setVariable routes to this method.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    private static Object[] bindViews(DataBindingComponent bindingComponent, View root) {
        return mapBindings(bindingComponent, root, 19, null, viewIdMap);
    }

    /**
     * -1 until the constructor's invalidateAll writes 4; setClickListener ORs in bit 2.
     */
    public long mDirtyFlags = -1L;

}
