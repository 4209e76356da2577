/*
 * Binds the microphone seat item layout, whose ConstraintLayout root holds about two dozen image,
 * SVGA, text and container views. mapBindings fills a 24-slot array from the id table, and the
 * constructor hands only the root to MicSeatBaseBinding. Every other slot is cast to its expected
 * type and then left in a local variable. The layout has no variables, so invalidateAll and
 * executeBindings only set and clear a single pending flag.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class MicSeatItemBinding extends MicSeatBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The 23 ids map to slots 1 through 23, and slot 0 is the root; changing the layout's view
        // set means keeping these indices and the count of 24 in step.
        viewIdMap.put(R.id.micro_layout, 1);
        viewIdMap.put(R.id.speak_bg, 2);
        viewIdMap.put(R.id.iv_wave, 3);
        viewIdMap.put(R.id.iv_wave2, 4);
        viewIdMap.put(R.id.avatar, 5);
        viewIdMap.put(R.id.up_image, 6);
        viewIdMap.put(R.id.svga_seat_anim, 7);
        viewIdMap.put(R.id.lock_image, 8);
        viewIdMap.put(R.id.iv_head_wear, 9);
        viewIdMap.put(R.id.iv_magic_headWear_svga, 10);
        viewIdMap.put(R.id.iv_face, 11);
        viewIdMap.put(R.id.iv_speak, 12);
        viewIdMap.put(R.id.iv_cap, 13);
        viewIdMap.put(R.id.tv_label_leave_mode, 14);
        viewIdMap.put(R.id.mute_image, 15);
        viewIdMap.put(R.id.tv_state, 16);
        viewIdMap.put(R.id.ll_nick, 17);
        viewIdMap.put(R.id.tv_position, 18);
        viewIdMap.put(R.id.iv_manager, 19);
        viewIdMap.put(R.id.nick, 20);
        viewIdMap.put(R.id.ll_charm_click, 21);
        viewIdMap.put(R.id.iv_xin, 22);
        viewIdMap.put(R.id.tv_charm_value, 23);
    }

    public long mDirtyFlags = -1L;

    public MicSeatItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 24 must exceed the highest index in viewIdMap, which is 23, or
        // mapBindings has no room for tv_charm_value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, viewIdMap));
    }

    private MicSeatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only bindings[0], the root ConstraintLayout, reaches the superclass as seatLayout.
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        // Each cast throws ClassCastException if its slot holds a different view type, so these
        // lines fail construction on a layout mismatch. An absent view yields null and passes the
        // cast without error.
        final ImageView avatar = ((ImageView) bindings[5]);
        final ImageView ivCap = ((ImageView) bindings[13]);
        final ImageView ivFace = ((ImageView) bindings[11]);
        final ImageView ivHeadWear = ((ImageView) bindings[9]);
        final SVGAImageView ivMagicHeadWearSvga = ((SVGAImageView) bindings[10]);
        final ImageView ivManager = ((ImageView) bindings[19]);
        final ImageView ivSpeak = ((ImageView) bindings[12]);
        final ImageView ivWave = ((ImageView) bindings[3]);
        final ImageView ivWave2 = ((ImageView) bindings[4]);
        final ImageView ivXin = ((ImageView) bindings[22]);
        final LinearLayout llCharmClick = ((LinearLayout) bindings[21]);
        final LinearLayout llNick = ((LinearLayout) bindings[17]);
        final ImageView lockImage = ((ImageView) bindings[8]);
        final FrameLayout microLayout = ((FrameLayout) bindings[1]);
        final ImageView muteImage = ((ImageView) bindings[15]);
        final TextView nick = ((TextView) bindings[20]);
        final ImageView speakBg = ((ImageView) bindings[2]);
        final SVGAImageView svgaSeatAnim = ((SVGAImageView) bindings[7]);
        final TextView tvCharmValue = ((TextView) bindings[23]);
        final TextView tvLabelLeaveMode = ((TextView) bindings[14]);
        final TextView tvPosition = ((TextView) bindings[18]);
        // The tv_state slot is cast to ImageView, not TextView, so the layout must declare an
        // image there.
        final ImageView tvState = ((ImageView) bindings[16]);
        final ImageView upImage = ((ImageView) bindings[6]);
        // seatLayout is the root; its layout tag is cleared once mapBindings is done with it, and
        // setRootTag then stores this binding on the root.
        this.seatLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true; requestRebind schedules the pass
            // that clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view in this layout is bound to a variable, so resetting the flags is the whole
            // pass.
            mDirtyFlags = 0;
        }
    }

}
