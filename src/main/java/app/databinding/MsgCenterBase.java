/*
 * Holds the views of the message center page: a root ConstraintLayout, a title, and three
 * icon-and-label pairs for the attention, fans and friend entries. The protected constructor
 * stores each view once. There are no variables, so the page sets texts and click handling itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the message center page binding (fragment_home_msg).
 */
public abstract class MsgCenterBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivMsgAttention;
    @NonNull
    public final ImageView ivMsgFans;
    @NonNull
    public final ImageView ivMsgFriend;
    @NonNull
    public final TextView tvConverterTitle;
    @NonNull
    public final TextView tvMsgAttention;
    @NonNull
    public final TextView tvMsgFans;
    @NonNull
    public final TextView tvMsgFriend;

    /**
     * The three icons come before the four TextViews. Same-typed views can be swapped without a
     * compile error, so a subclass must keep this exact order.
     */
    protected MsgCenterBase(Object bindingComponent, View root, ConstraintLayout rootLayout,
            ImageView ivMsgAttention, ImageView ivMsgFans, ImageView ivMsgFriend,
            TextView tvConverterTitle, TextView tvMsgAttention, TextView tvMsgFans,
            TextView tvMsgFriend) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.ivMsgAttention = ivMsgAttention;
        this.ivMsgFans = ivMsgFans;
        this.ivMsgFriend = ivMsgFriend;
        this.tvConverterTitle = tvConverterTitle;
        this.tvMsgAttention = tvMsgAttention;
        this.tvMsgFans = tvMsgFans;
        this.tvMsgFriend = tvMsgFriend;
    }
}
