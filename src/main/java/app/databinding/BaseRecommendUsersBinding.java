/*
 * Holds the recommended users block of the leave-room dialog: title views, an owner section, and a
 * find-him section with three image and text pairs. Two @Bindable variables, a GiftDialogListener
 * callback and a list of LeaveRoomRecommendUserItemBean, are set through abstract setters that the
 * concrete binding implements. The constructor stores only the views, so both variables stay null
 * until they are set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.room.bean.LeaveRoomRecommendUserItemBean;

import app.listener.GiftDialogListener;
import java.util.ArrayList;

/**
 * Base of the recommended users block of the leave-room dialog (delegate_leave_room_recommend_user_list).
 */
public abstract class BaseRecommendUsersBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ConstraintLayout clOwner;
    @NonNull
    public final ConstraintLayout clFindHim;
    @NonNull
    public final ImageView ivTitleIcon;
    @NonNull
    public final ImageView ivFindHim1;
    @NonNull
    public final ImageView ivFindHim2;
    @NonNull
    public final ImageView ivFindHim3;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvFindHim1;
    @NonNull
    public final TextView tvFindHim2;
    @NonNull
    public final TextView tvFindHim3;
    @NonNull
    public final View vLine;
    /**
     * Stays null until setCallback stores one; this class has no getter for it.
     */
    @Bindable
    protected GiftDialogListener mCallback;
    /**
     * Nothing in this class maps list entries onto the three ivFindHim and tvFindHim pairs; the
     * concrete binding's expressions decide how the list reaches them.
     */
    @Bindable
    protected ArrayList<LeaveRoomRecommendUserItemBean> mRecommendUsers;

    protected BaseRecommendUsersBinding(Object bindingComponent, View root, ConstraintLayout clRoot,
            ConstraintLayout clTitle, ConstraintLayout clOwner, ConstraintLayout clFindHim,
            ImageView ivTitleIcon, ImageView ivFindHim1, ImageView ivFindHim2, ImageView ivFindHim3,
            TextView tvTitle, TextView tvFindHim1, TextView tvFindHim2, TextView tvFindHim3,
            View vLine) {
        // A zero local field count: the two @Bindable variables are the only way data enters this
        // binding.
        super(bindingComponent, root, 0);
        this.clRoot = clRoot;
        this.clTitle = clTitle;
        this.clOwner = clOwner;
        this.clFindHim = clFindHim;
        this.ivTitleIcon = ivTitleIcon;
        this.ivFindHim1 = ivFindHim1;
        this.ivFindHim2 = ivFindHim2;
        this.ivFindHim3 = ivFindHim3;
        this.tvTitle = tvTitle;
        this.tvFindHim1 = tvFindHim1;
        this.tvFindHim2 = tvFindHim2;
        this.tvFindHim3 = tvFindHim3;
        this.vLine = vLine;
    }

    public abstract void setCallback(@Nullable GiftDialogListener callback);

    /**
     * Also accepts null; the list is passed through as given, with no copy made in this class.
     */
    public abstract void setRecommendUsers(@Nullable ArrayList<LeaveRoomRecommendUserItemBean> recommendUsers);
}
