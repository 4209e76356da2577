/*
 * An abstract data-binding base for activity_ranking_list that holds the views of the viewing
 * user's row and the top three entries as final fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_ranking_list under the names the ranking callbacks read.
 */
public abstract class ActivityRankingListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMeAvatar;
    @NonNull
    public final ImageView ivMeGender;
    @NonNull
    public final ImageView ivFirstAvatar;
    /**
     * Declared as first, third, second, matching the constructor's order rather than rank order.
     */
    @NonNull
    public final ImageView ivThirdAvatar;
    @NonNull
    public final ImageView ivSecondAvatar;
    @NonNull
    public final TextView tvMeNick;
    @NonNull
    public final TextView tvMeNo;
    @NonNull
    public final TextView tvMeNoRank;
    @NonNull
    public final TextView tvMeToLastCount;
    @NonNull
    public final TextView tvMeToLastTitle;
    @NonNull
    public final TextView tvFirstNick;
    @NonNull
    public final TextView tvThirdNick;
    @NonNull
    public final TextView tvSecondNick;

    /**
     * Thirteen arguments in runs of the same type: swapping two ImageViews or two TextViews
     * compiles and silently shows data in the wrong place, so the order must match the field list
     * exactly.
     */
    protected ActivityRankingListBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivMeAvatar, ImageView ivMeGender, ImageView ivFirstAvatar,
            ImageView ivThirdAvatar, ImageView ivSecondAvatar, TextView tvMeNick, TextView tvMeNo,
            TextView tvMeNoRank, TextView tvMeToLastCount, TextView tvMeToLastTitle,
            TextView tvFirstNick, TextView tvThirdNick, TextView tvSecondNick) {
        super(bindingComponent, root, localFieldCount);
        this.ivMeAvatar = ivMeAvatar;
        this.ivMeGender = ivMeGender;
        this.ivFirstAvatar = ivFirstAvatar;
        this.ivThirdAvatar = ivThirdAvatar;
        this.ivSecondAvatar = ivSecondAvatar;
        this.tvMeNick = tvMeNick;
        this.tvMeNo = tvMeNo;
        this.tvMeNoRank = tvMeNoRank;
        this.tvMeToLastCount = tvMeToLastCount;
        this.tvMeToLastTitle = tvMeToLastTitle;
        this.tvFirstNick = tvFirstNick;
        this.tvThirdNick = tvThirdNick;
        this.tvSecondNick = tvSecondNick;
    }
}
