/*
 * Holds the four views of a ranking list row, set once by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of item_ranking_user_list under the names the ranking page reads.
 */
public abstract class ItemRankingUserListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;

    /**
     * Unlike the other bindings here, the subclass chooses localFieldCount. It goes straight to
     * ViewDataBinding, which sizes its observable-field tracking from it; 0 means nothing is
     * tracked.
     */
    protected ItemRankingUserListBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvRank, ImageView ivAvatar, TextView titleText, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.tvRank = tvRank;
        this.ivAvatar = ivAvatar;
        this.titleText = titleText;
        this.countText = countText;
    }
}
