/*
 * Extends the gift target binding with the rest of the gift dialog's views, all kept as final
 * fields and set once by the constructor. The constructor first passes the target nick and avatar
 * up to DialogGiftBinding. Two views are not fields at all: their getters search the root again on
 * every call, so they reflect the current view tree rather than a reference kept at construction.
 * The click listener is applied through an abstract setter that a subclass implements.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drameto.common.widget.tablayout.SlidingTabLayout;
import com.gxqz.yeban.R;

/**
 * The views of dialog_bottom_gift under the names the gift dialog reads.
 */
public abstract class DialogBottomGiftBinding extends DialogGiftBinding {
    @NonNull
    public final EditText etMessage;
    @NonNull
    public final LinearLayout giftNumberLayout;
    @NonNull
    public final ImageView ivGiftNumberArrow;
    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final RelativeLayout rlSingleTarget;
    @NonNull
    public final RecyclerView rvMicUser;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TextView textGold;
    @NonNull
    public final TextView tvAllMic;
    @NonNull
    public final TextView tvGiftInfo;
    @NonNull
    public final TextView tvGiftNumber;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The last two arguments belong to DialogGiftBinding and go to super before any field here is
     * set. Several arguments share the type TextView, so a caller that swaps two of them still
     * compiles but binds the wrong views.
     */
    protected DialogBottomGiftBinding(Object bindingComponent, View root, int localFieldCount,
            EditText etMessage, LinearLayout giftNumberLayout, ImageView ivGiftNumberArrow,
            ConstraintLayout loadingLayout, RelativeLayout rlSingleTarget, RecyclerView rvMicUser,
            SlidingTabLayout tabLayout, TextView textGold, TextView tvAllMic, TextView tvGiftInfo,
            TextView tvGiftNumber, ViewPager2 viewPager, TextView tvTargetNick,
            ImageView ivTargetAvatar) {
        super(bindingComponent, root, localFieldCount, tvTargetNick, ivTargetAvatar);
        this.etMessage = etMessage;
        this.giftNumberLayout = giftNumberLayout;
        this.ivGiftNumberArrow = ivGiftNumberArrow;
        this.loadingLayout = loadingLayout;
        this.rlSingleTarget = rlSingleTarget;
        this.rvMicUser = rvMicUser;
        this.tabLayout = tabLayout;
        this.textGold = textGold;
        this.tvAllMic = tvAllMic;
        this.tvGiftInfo = tvGiftInfo;
        this.tvGiftNumber = tvGiftNumber;
        this.viewPager = viewPager;
    }

    /**
     * This class leaves the setter abstract, so a subclass decides how the listener is applied,
     * and the listener may be null.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    /** The "send the whole backpack" button (tv_all_in). */
    public TextView getTvAllIn() {
        // Looks the view up by id on each call instead of caching it, and gives null when the root
        // has no tv_all_in.
        return getRoot().findViewById(R.id.tv_all_in);
    }

    /** The bar below the gift pages (gift_dialog_footer). */
    public View getBottomBar() {
        // Runs the same lookup on each call and returns a plain View, so a caller must cast it to
        // use anything more specific.
        return getRoot().findViewById(R.id.gift_dialog_footer);
    }

}
