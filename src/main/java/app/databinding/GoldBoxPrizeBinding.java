/*
 * Binds the gold box game screen: background and state animations, open and count controls, key
 * count, banner, ranking and record buttons, a progress section with a timer and a critical-hit
 * animation, and a prize view. The constructor maps 31 views with IDs, plus the root, into a
 * 32-slot array and passes 28 of them to GameMainBinding. setVariable accepts variable ids 12 and
 * 2 after a type cast. executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.drameto.companion.game.forevermark.GoldBoxProgress;
import com.drameto.companion.game.forevermark.GoldBoxV2WinAPrizeView;
import com.drameto.companion.wiget.prizecover.PrizeCover;
import com.tencent.qgame.animplayer.AnimView;
import com.zhpan.bannerview.BannerViewPager;

public final class GoldBoxPrizeBinding extends GameMainBinding {
    /**
     * -1L marks everything dirty until the constructor's invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Fills slots 1 to 31 by view ID; the constructor's casts depend on these numbers, so
        // renumbering an entry means updating its cast.
        viewIdIndexes.put(R.id.root_view, 1);
        viewIdIndexes.put(R.id.iv_box_bg, 2);
        viewIdIndexes.put(R.id.iv_state_1, 3);
        viewIdIndexes.put(R.id.iv_state_hit_1, 4);
        viewIdIndexes.put(R.id.iv_open, 5);
        viewIdIndexes.put(R.id.random_layout, 6);
        viewIdIndexes.put(R.id.box, 7);
        viewIdIndexes.put(R.id.vp_message, 8);
        viewIdIndexes.put(R.id.ll_btn, 9);
        viewIdIndexes.put(R.id.linearLayout6, 10);
        viewIdIndexes.put(R.id.iv_sub, 11);
        viewIdIndexes.put(R.id.et_num, 12);
        viewIdIndexes.put(R.id.iv_add, 13);
        viewIdIndexes.put(R.id.btn_automatic, 14);
        viewIdIndexes.put(R.id.tv_open_box, 15);
        viewIdIndexes.put(R.id.iv_close, 16);
        viewIdIndexes.put(R.id.iv_rank, 17);
        viewIdIndexes.put(R.id.ll_get_magic, 18);
        viewIdIndexes.put(R.id.tv_key_num, 19);
        viewIdIndexes.put(R.id.img_wish_lucky_add, 20);
        viewIdIndexes.put(R.id.more, 21);
        viewIdIndexes.put(R.id.banner_top_layout, 22);
        viewIdIndexes.put(R.id.banner, 23);
        viewIdIndexes.put(R.id.iv_record, 24);
        viewIdIndexes.put(R.id.cl_progress, 25);
        viewIdIndexes.put(R.id.tv_progress, 26);
        viewIdIndexes.put(R.id.fl_progress, 27);
        viewIdIndexes.put(R.id.progress, 28);
        viewIdIndexes.put(R.id.mp4_criticalHit_progress, 29);
        viewIdIndexes.put(R.id.tv_progress_time, 30);
        viewIdIndexes.put(R.id.prize_view, 31);
    }

    public GoldBoxPrizeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is slot 0 for the root plus the 31 indexed IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, viewIdIndexes));
    }

    private GoldBoxPrizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow GameMainBinding's parameter list, not slot order. Slots 2 (iv_box_bg),
        // 5 (iv_open), 3 and 4 all go in as AnimView, so mixing them up compiles and only shows at
        // runtime as an animation playing in the wrong view.
        super(bindingComponent, root, (BannerViewPager) bindings[23]
            , (View) bindings[7]
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[25]
            , (EditText) bindings[12]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[20]
            , (ImageView) bindings[13]
            , (AnimView) bindings[2]
            , (ImageView) bindings[16]
            , (AnimView) bindings[5]
            , (ImageView) bindings[17]
            , (ImageView) bindings[24]
            , (AnimView) bindings[3]
            , (AnimView) bindings[4]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[21]
            , (AnimView) bindings[29]
            , (GoldBoxV2WinAPrizeView) bindings[31]
            , (GoldBoxProgress) bindings[28]
            , (PrizeCover) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[26]
            , (TextView) bindings[30]
            , (ViewFlipper) bindings[8]
        );
        // Clears the tag on rootLayout after mapping; setRootTag then attaches this binding to
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The pending bit here is 0x4. executeBindings only zeroes the flags, so any
                // nonzero value simply means a rebind is pending.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For id 12, a value that is not an Integer throws ClassCastException at the cast below;
        // null passes.
        if (12 == variableId) {
            // accepted and type-checked, but not bound by this layout
            Integer circleColor = (Integer) variable;
        }
        else if (2 == variableId) {
            // For id 2, a value that is not a View.OnClickListener throws ClassCastException; null
            // passes the cast.
            View.OnClickListener listener = (View.OnClickListener) variable;
        }
        else {
            // Any other id returns false, which tells the caller this layout has no such variable.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
