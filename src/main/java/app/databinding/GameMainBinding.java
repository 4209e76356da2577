/*
 * Exposes each view of a game screen as a final field: a banner pager, five AnimView players, many
 * icons, four texts, an input field, a prize view, a progress view, a prize cover and a view
 * flipper. The constructor copies each argument into the matching field, in order, with no checks.
 * It also tells the base binding there are no observable fields to watch. A subclass supplies the
 * inflated views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.game.forevermark.GoldBoxProgress;
import com.drameto.companion.game.forevermark.GoldBoxV2WinAPrizeView;
import com.drameto.companion.wiget.prizecover.PrizeCover;
import com.tencent.qgame.animplayer.AnimView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class GameMainBinding extends ViewDataBinding {

    @NonNull
    public final BannerViewPager bannerPager;

    /**
     * This field is declared as a plain View, so only base View methods are available without a
     * cast.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final AnimView effectAnimA;

    @NonNull
    public final ImageView rewardIcon;

    @NonNull
    public final AnimView effectAnimB;

    @NonNull
    public final ImageView coinIcon;

    @NonNull
    public final ImageView boxIcon;

    @NonNull
    public final AnimView effectAnimC;

    @NonNull
    public final AnimView effectAnimD;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final ImageView shineIcon;

    @NonNull
    public final AnimView effectAnimE;

    @NonNull
    public final GoldBoxV2WinAPrizeView prizeView;

    @NonNull
    public final GoldBoxProgress progressBar;

    @NonNull
    public final PrizeCover prizeCover;

    /**
     * A second ConstraintLayout, separate from the root view given to the superclass; nothing in
     * this code ties the two together.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ViewFlipper flipper;

    /**
     * The argument order must match the order in which the subclass passes the mapped views.
     * Several arguments share a type, such as the ImageViews, AnimViews and TextViews, so swapping
     * two of them compiles but binds the wrong view to a field.
     */
    public GameMainBinding(Object _bindingComponent, View _root,
                              BannerViewPager bannerPager, View overlayView, ImageView imageTop,
                              ConstraintLayout contentLayout, EditText inputField,
                              RelativeLayout headerLayout, ImageView closeIcon,
                              ImageView helpIcon, AnimView effectAnimA, ImageView rewardIcon,
                              AnimView effectAnimB, ImageView coinIcon, ImageView boxIcon,
                              AnimView effectAnimC, AnimView effectAnimD, ImageView arrowIcon,
                              LinearLayout buttonRow, ImageView shineIcon, AnimView effectAnimE,
                              GoldBoxV2WinAPrizeView prizeView, GoldBoxProgress progressBar,
                              PrizeCover prizeCover, ConstraintLayout rootLayout,
                              TextView titleText, TextView subtitleText, TextView countText,
                              TextView hintText, ViewFlipper flipper) {
        // The zero means ViewDataBinding registers no observable fields, so no field-change
        // callbacks arrive for this binding.
        super(_bindingComponent, _root, 0);
        this.bannerPager = bannerPager;
        this.overlayView = overlayView;
        this.imageTop = imageTop;
        this.contentLayout = contentLayout;
        this.inputField = inputField;
        this.headerLayout = headerLayout;
        this.closeIcon = closeIcon;
        this.helpIcon = helpIcon;
        this.effectAnimA = effectAnimA;
        this.rewardIcon = rewardIcon;
        this.effectAnimB = effectAnimB;
        this.coinIcon = coinIcon;
        this.boxIcon = boxIcon;
        this.effectAnimC = effectAnimC;
        this.effectAnimD = effectAnimD;
        this.arrowIcon = arrowIcon;
        this.buttonRow = buttonRow;
        this.shineIcon = shineIcon;
        this.effectAnimE = effectAnimE;
        this.prizeView = prizeView;
        this.progressBar = progressBar;
        this.prizeCover = prizeCover;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.hintText = hintText;
        this.flipper = flipper;
    }
}
