/*
 * Holds the views of the room user card for a data-binding subclass, which passes 17 views in and
 * gets 23 fields back. Six fields take no view of their own but reuse the view passed for another
 * field, so each such pair is one view. Visibility or a click listener set through one name shows
 * through the other, and a later setOnClickListener replaces an earlier one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.room.wiget.AvatarView;

/**
 * Base of the room user card dialog binding (dialog_room_user_info). The dialog's names join the
 * views whose handlers they run: ivMore (closes) the strip above the card, llMessageAction (the
 * manage menu) ll_manage, llReportAction (the personal page) ll_user_home, llMuteAction (a gift)
 * ll_gift, llBlockAction (private chat) ll_im.
 */
public abstract class UserCardBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContentBg;
    @NonNull
    public final ImageView ivAttentionAdd;
    @NonNull
    public final AvatarView ivAvatar;
    @NonNull
    public final ImageView ivCharm;
    /**
     * Typed as View because it receives the content-background ConstraintLayout, not an ImageView.
     */
    @NonNull
    public final View ivMore;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final ImageView ivWeath;
    @NonNull
    public final LinearLayout llAttention;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llGift;
    @NonNull
    public final LinearLayout llReportAction;
    @NonNull
    public final LinearLayout llIm;
    @NonNull
    public final LinearLayout llMessageAction;
    @NonNull
    public final LinearLayout llManage;
    @NonNull
    public final LinearLayout llMuteAction;
    @NonNull
    public final LinearLayout llUserHome;
    @NonNull
    public final LinearLayout llBlockAction;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvAttention;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvUserId;
    @NonNull
    public final TextView tvUserName;

    protected UserCardBindingBase(Object bindingComponent, View root, ConstraintLayout clContentBg,
            ImageView ivAttentionAdd, AvatarView ivAvatar, ImageView ivCharm, ImageView ivGender,
            ImageView ivWeath, LinearLayout llAttention, LinearLayout llBtn, LinearLayout llGift,
            LinearLayout llIm, LinearLayout llManage, LinearLayout llUserHome,
            ConstraintLayout rootLayout, TextView tvAttention, TextView tvDesc, TextView tvUserId,
            TextView tvUserName) {
        // The 0 tells ViewDataBinding there are no observable local fields to watch.
        super(bindingComponent, root, 0);
        this.clContentBg = clContentBg;
        this.ivAttentionAdd = ivAttentionAdd;
        this.ivAvatar = ivAvatar;
        this.ivCharm = ivCharm;
        // ivMore and clContentBg are one view, so a click listener set through ivMore is the
        // content background's listener.
        this.ivMore = clContentBg;
        this.ivGender = ivGender;
        this.ivWeath = ivWeath;
        this.llAttention = llAttention;
        this.llBtn = llBtn;
        // llContainer reuses llBtn, and the action fields below pair with the layout's own rows in
        // the same way, each pair being a single LinearLayout.
        this.llContainer = llBtn;
        this.llGift = llGift;
        this.llReportAction = llUserHome;
        this.llIm = llIm;
        this.llMessageAction = llManage;
        this.llManage = llManage;
        this.llMuteAction = llGift;
        this.llUserHome = llUserHome;
        this.llBlockAction = llIm;
        this.rootLayout = rootLayout;
        this.tvAttention = tvAttention;
        this.tvDesc = tvDesc;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
    }
}
