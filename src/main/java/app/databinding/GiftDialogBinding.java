/*
 * Extends the gift dialog binding with direct fields for some of its views and a bindable click
 * listener. The constructor takes seventeen views, forwards fourteen of them to
 * DialogBottomGiftBinding and keeps eight in its own fields, five of which were also forwarded.
 * setClick, inherited from that superclass, is routed to the abstract setClickListener, so both
 * names reach one implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.viewpager2.widget.ViewPager2;

import com.drameto.common.widget.tablayout.SlidingTabLayout;
import com.drameto.companion.gift.dialog.FadingEdgeRecyclerView;

import databinding.DialogBottomGiftBinding;

/**
 * Base of the gift dialog binding (dialog_bottom_gift).
 */
public abstract class GiftDialogBinding extends DialogBottomGiftBinding {
    @NonNull
    public final TextView tagSixText;
    @NonNull
    public final ConstraintLayout tagFiveLayout;
    @NonNull
    public final LinearLayout tagOneLayout;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView tagFourText;
    @NonNull
    public final TextView tagSevenText;
    @NonNull
    public final TextView tagThreeText;
    @NonNull
    public final TextView tagTwoText;
    @Bindable
    protected View.OnClickListener clickListener;

    protected GiftDialogBinding(Object bindingComponent, View root, TextView tagSixText,
            EditText etMessage, ConstraintLayout tagFiveLayout, TextView tvGiftNumber,
            ImageView ivGiftNumberArrow, ImageView ivTargetAvatar, LinearLayout tagOneLayout,
            RelativeLayout rlSingleTarget, FrameLayout rootLayout, FadingEdgeRecyclerView rvMicUser,
            SlidingTabLayout tabLayout, TextView tagFourText, TextView tagSevenText,
            TextView tagThreeText, TextView tagTwoText, TextView tvTargetNick, ViewPager2 viewPager) {
        // The superclass order differs from this constructor's. For example, tagOneLayout is the
        // seventh view parameter here but the second view passed up, so a change to either list
        // must keep the two in step. tagSixText, rootLayout and tagSevenText are not passed up.
        super(bindingComponent, root, 0, etMessage, tagOneLayout, ivGiftNumberArrow, tagFiveLayout, rlSingleTarget, rvMicUser, tabLayout, tagTwoText, tagFourText, tagThreeText, tvGiftNumber, viewPager, tvTargetNick, ivTargetAvatar);
        this.tagSixText = tagSixText;
        this.tagFiveLayout = tagFiveLayout;
        this.tagOneLayout = tagOneLayout;
        this.rootLayout = rootLayout;
        this.tagFourText = tagFourText;
        this.tagSevenText = tagSevenText;
        this.tagThreeText = tagThreeText;
        this.tagTwoText = tagTwoText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Overrides the superclass setter and forwards to setClickListener, so a caller using either
     * name ends up in the same implementation.
     */
    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        setClickListener(click);
    }
}
