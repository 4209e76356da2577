/*
 * Exposes the turntable buy dialog views over DialogTurntableBuyBinding, with several views
 * reachable under two or three names. The constructor passes five views (cost count, left gift
 * icon, subtitle, left gift name and star count) to the superclass, then stores the rest. Several
 * fields are filled from another parameter rather than their own, so a change made through an
 * alias, such as a new text or visibility, shows under every name for that view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.DialogTurntableBuyBinding;

/**
 * Base of the turntable buy dialog binding (fragment_tt_buy_dialog).
 */
public abstract class BaseGiftDialogBinding extends DialogTurntableBuyBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivClose;
    /**
     * The same ImageView as ivClose; there is no ivBill parameter.
     */
    @NonNull
    public final ImageView ivBill;
    @NonNull
    public final ImageView ivLeftGiftIcon;
    @NonNull
    public final ImageView ivRightGiftIcon;
    /**
     * The same ImageView as ivRightGiftIcon.
     */
    @NonNull
    public final ImageView ivStar;
    @NonNull
    public final ImageView ivStarIcon;
    /**
     * The same ImageView as ivStarIcon.
     */
    @NonNull
    public final ImageView ivMoneyStar;
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    public final LinearLayout llBuy;
    @NonNull
    public final TextView tvChargeGold;
    @NonNull
    public final TextView tvCostGoldCount;
    @NonNull
    public final TextView tvGoldCount;
    /**
     * tvGoldNum and goldText both point at tvGoldCount, so three names reach one TextView, and
     * text set through any of them replaces text set through the others.
     */
    @NonNull
    public final TextView tvGoldNum;
    @NonNull
    public final TextView goldText;
    @NonNull
    public final TextView tvLeftGiftName;
    @NonNull
    public final TextView tvNum1;
    @NonNull
    public final TextView tvNum100;
    @NonNull
    public final TextView tvNum50;
    @NonNull
    public final TextView tvNum500;
    @NonNull
    public final TextView tvRightGiftName;
    /**
     * The same TextView as tvRightGiftName.
     */
    @NonNull
    public final TextView tvStarName;
    @NonNull
    public final TextView tvStarCount;
    /**
     * The same TextView as tvStarCount.
     */
    @NonNull
    public final TextView keyText;
    @NonNull
    public final TextView tvSubTitle;

    protected BaseGiftDialogBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
            ImageView ivClose, ImageView ivLeftGiftIcon, ImageView ivRightGiftIcon,
            ImageView ivStarIcon, ImageView ivTitle, LinearLayout llBuy, TextView tvChargeGold,
            TextView tvCostGoldCount, TextView tvGoldCount, TextView tvLeftGiftName, TextView tvNum1,
            TextView tvNum100, TextView tvNum50, TextView tvNum500, TextView tvRightGiftName,
            TextView tvStarCount, TextView tvSubTitle) {
        // These five views go to DialogTurntableBuyBinding in the order that constructor expects.
        // They are also stored in this class's own fields below.
        super(bindingComponent, root, 0, tvCostGoldCount, ivLeftGiftIcon, tvSubTitle, tvLeftGiftName, tvStarCount);
        this.rootLayout = rootLayout;
        this.clRoot = rootLayout;
        this.ivClose = ivClose;
        this.ivBill = ivClose;
        this.ivLeftGiftIcon = ivLeftGiftIcon;
        this.ivRightGiftIcon = ivRightGiftIcon;
        this.ivStar = ivRightGiftIcon;
        this.ivStarIcon = ivStarIcon;
        this.ivMoneyStar = ivStarIcon;
        this.ivTitle = ivTitle;
        this.llBuy = llBuy;
        this.tvChargeGold = tvChargeGold;
        this.tvCostGoldCount = tvCostGoldCount;
        this.tvGoldCount = tvGoldCount;
        this.tvGoldNum = tvGoldCount;
        this.goldText = tvGoldCount;
        this.tvLeftGiftName = tvLeftGiftName;
        this.tvNum1 = tvNum1;
        this.tvNum100 = tvNum100;
        this.tvNum50 = tvNum50;
        this.tvNum500 = tvNum500;
        this.tvRightGiftName = tvRightGiftName;
        this.tvStarName = tvRightGiftName;
        this.tvStarCount = tvStarCount;
        this.keyText = tvStarCount;
        this.tvSubTitle = tvSubTitle;
    }
}
