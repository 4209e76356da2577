/*
 * Holds the home page views over a plain ViewDataBinding: four bottom tabs (main, me, msg, party),
 * each with a layout, an icon and a label, plus a draggable room entry and a loading view. Every
 * icon, every label, the room entry views and the loading view are stored under two names, one
 * from the parameter and one with a Home or Room prefix or another word. The four tab layouts and
 * rootLayout have one name each. Each pair shares one object, so hiding ivHomeMe also hides ivMe.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drameto.common.widget.CircleImageView;
import com.drameto.companion.wiget.DragLayout;

/**
 * Base of the home page binding (home_main_page).
 */
public abstract class BaseHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarCloseImage;
    /**
     * The same ImageView as avatarCloseImage.
     */
    @NonNull
    public final ImageView roomActionButton;
    @NonNull
    public final CircleImageView avatarImage;
    /**
     * The same CircleImageView as avatarImage.
     */
    @NonNull
    public final CircleImageView ivRoomAvatar;
    @NonNull
    public final DragLayout avatarImageLayout;
    /**
     * The same DragLayout as avatarImageLayout, so drag state and position read through either
     * name are the same.
     */
    @NonNull
    public final DragLayout roomEntryLayout;
    @NonNull
    public final ImageView icVoice;
    /**
     * The same ImageView as icVoice.
     */
    @NonNull
    public final ImageView ivRoomVoice;
    @NonNull
    public final ImageView ivMain;
    /**
     * Each ivHome* field holds the same view as the matching iv* field before it; the constructor
     * copies one parameter into both.
     */
    @NonNull
    public final ImageView ivHomeMain;
    @NonNull
    public final ImageView ivMe;
    @NonNull
    public final ImageView ivHomeMe;
    @NonNull
    public final ImageView ivMsg;
    @NonNull
    public final ImageView ivHomeMsg;
    @NonNull
    public final ImageView ivParty;
    @NonNull
    public final ImageView ivHomeParty;
    @NonNull
    public final ConstraintLayout layoutRotate;
    /**
     * The same ConstraintLayout as layoutRotate.
     */
    @NonNull
    public final ConstraintLayout layoutRoomAvatar;
    @NonNull
    public final LinearLayout llHomeMain;
    @NonNull
    public final LinearLayout llHomeMe;
    @NonNull
    public final LinearLayout llHomeMsg;
    @NonNull
    public final LinearLayout llHomeParty;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvMain;
    /**
     * Each tvHome* field shares its TextView with the tv* field just above it.
     */
    @NonNull
    public final TextView tvHomeMain;
    @NonNull
    public final TextView tvMe;
    @NonNull
    public final TextView tvHomeMe;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvHomeMsg;
    @NonNull
    public final TextView tvParty;
    @NonNull
    public final TextView tvHomeParty;
    @NonNull
    public final View vLoading;
    /**
     * The same view as vLoading.
     */
    @NonNull
    public final View delayView;

    /**
     * Takes 19 views but fills 33 fields; the 14 extra fields are copies of other parameters, so
     * no alias has a separate view behind it.
     */
    protected BaseHomeBinding(Object bindingComponent, View root, ImageView avatarCloseImage,
            CircleImageView avatarImage, DragLayout avatarImageLayout, ImageView icVoice,
            ImageView ivMain, ImageView ivMe, ImageView ivMsg, ImageView ivParty,
            ConstraintLayout layoutRotate, LinearLayout llHomeMain, LinearLayout llHomeMe,
            LinearLayout llHomeMsg, LinearLayout llHomeParty, RelativeLayout rootLayout,
            TextView tvMain, TextView tvMe, TextView tvMsg, TextView tvParty, View vLoading) {
        // A zero local field count: the page redraws only when callers write to these views.
        super(bindingComponent, root, 0);
        this.avatarCloseImage = avatarCloseImage;
        this.roomActionButton = avatarCloseImage;
        this.avatarImage = avatarImage;
        this.ivRoomAvatar = avatarImage;
        this.avatarImageLayout = avatarImageLayout;
        this.roomEntryLayout = avatarImageLayout;
        this.icVoice = icVoice;
        this.ivRoomVoice = icVoice;
        this.ivMain = ivMain;
        this.ivHomeMain = ivMain;
        this.ivMe = ivMe;
        this.ivHomeMe = ivMe;
        this.ivMsg = ivMsg;
        this.ivHomeMsg = ivMsg;
        this.ivParty = ivParty;
        this.ivHomeParty = ivParty;
        this.layoutRotate = layoutRotate;
        this.layoutRoomAvatar = layoutRotate;
        this.llHomeMain = llHomeMain;
        this.llHomeMe = llHomeMe;
        this.llHomeMsg = llHomeMsg;
        this.llHomeParty = llHomeParty;
        this.rootLayout = rootLayout;
        this.tvMain = tvMain;
        this.tvHomeMain = tvMain;
        this.tvMe = tvMe;
        this.tvHomeMe = tvMe;
        this.tvMsg = tvMsg;
        this.tvHomeMsg = tvMsg;
        this.tvParty = tvParty;
        this.tvHomeParty = tvParty;
        this.vLoading = vLoading;
        this.delayView = vLoading;
    }
}
