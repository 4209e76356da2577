/*
 * Holds the ranking page views and a bindable click listener, layered over
 * ActivityRankingListBinding. The constructor splits its arguments: the ivMe*, tvMe*, first,
 * second and third avatar and nickname views go only to the superclass, while layouts, tabs,
 * backgrounds, the list and the title bar are stored here. rootLayout is also exposed as clRoot.
 * The concrete binding supplies setClickListener, and getClickListener returns the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.drameto.common.widget.TitleBar;

import databinding.ActivityRankingListBinding;

/**
 * Base of the ranking page binding (activity_ranking_list).
 */
public abstract class AbstractRankingBinding extends ActivityRankingListBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * An alias of rootLayout: both fields receive the same ConstraintLayout argument.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ConstraintLayout clSubTab;
    @NonNull
    public final FrameLayout secondTabLayout;
    @NonNull
    public final FrameLayout firstTabLayout;
    @NonNull
    public final ImageView ivReceiveRankBg;
    @NonNull
    public final ImageView ivSendRankBg;
    @NonNull
    public final ImageView ivSubTabSelectBg;
    @NonNull
    public final RecyclerView rvRanking;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView firstSubTabView;
    @NonNull
    public final TextView thirdSubTabView;
    @NonNull
    public final TextView secondSubTabView;
    /**
     * Starts null. Nothing in this class assigns it; it is only read back through
     * getClickListener.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Takes 27 views, but only 13 become fields here; the other 14 are handed to the superclass
     * constructor and have no field in this class.
     */
    protected AbstractRankingBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
            ConstraintLayout clSubTab, FrameLayout secondTabLayout, FrameLayout firstTabLayout,
            ImageView ivMeAvatar, ImageView ivMeGender, ImageView ivReceiveRankBg,
            ImageView ivSendRankBg, ImageView ivSubTabSelectBg, ImageView ivFirstAvatar,
            ImageView ivThirdAvatar, ImageView ivSecondAvatar, RecyclerView rvRanking,
            TitleBar titleBar, TextView tvMeNick, TextView tvMeNo, TextView tvMeNoRank,
            TextView tvMeToLastCount, TextView tvMeToLastTitle, TextView tvFirstNick,
            TextView tvThirdNick, TextView tvSecondNick, TextView firstSubTabView,
            TextView thirdSubTabView, TextView secondSubTabView) {
        // These arguments must follow the superclass constructor's parameter order. Most are
        // ImageView or TextView, so swapping two of the same type would still compile but wire the
        // wrong view, for example tvFirstNick showing in the third place.
        super(bindingComponent, root, 0, ivMeAvatar, ivMeGender, ivFirstAvatar, ivThirdAvatar, ivSecondAvatar, tvMeNick, tvMeNo, tvMeNoRank, tvMeToLastCount, tvMeToLastTitle, tvFirstNick, tvThirdNick, tvSecondNick);
        this.rootLayout = rootLayout;
        this.clRoot = rootLayout;
        this.clSubTab = clSubTab;
        this.secondTabLayout = secondTabLayout;
        this.firstTabLayout = firstTabLayout;
        this.ivReceiveRankBg = ivReceiveRankBg;
        this.ivSendRankBg = ivSendRankBg;
        this.ivSubTabSelectBg = ivSubTabSelectBg;
        this.rvRanking = rvRanking;
        this.titleBar = titleBar;
        this.firstSubTabView = firstSubTabView;
        this.thirdSubTabView = thirdSubTabView;
        this.secondSubTabView = secondSubTabView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
