/*
 * Holds the views of one online-user row in the PK invite dialog, plus the bindable
 * PkChatRoomMember the row is bound to. The concrete subclass implements setMember, the only way
 * this base offers to supply the member. The views are fixed after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.room.pk.bean.PkChatRoomMember;
import com.drameto.companion.room.wiget.AvatarView;

/**
 * Base of the online-user row binding of the PK invite dialog (item_inroom_invite_online_user).
 */
public abstract class ItemInroomInviteOnlineUserBinding extends ViewDataBinding {
    @NonNull
    public final AvatarView ivAvatar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvInviteState;
    @NonNull
    public final TextView viewTeamTag;
    @NonNull
    public final TextView nameText;
    /**
     * Protected so the concrete subclass can read and assign it.
     */
    @Bindable
    protected PkChatRoomMember mMember;

    protected ItemInroomInviteOnlineUserBinding(Object bindingComponent, View root,
            AvatarView ivAvatar, ConstraintLayout rootLayout, TextView tvInviteState,
            TextView viewTeamTag, TextView nameText) {
        super(bindingComponent, root, 0);
        this.ivAvatar = ivAvatar;
        this.rootLayout = rootLayout;
        this.tvInviteState = tvInviteState;
        this.viewTeamTag = viewTeamTag;
        this.nameText = nameText;
    }

    /**
     * Accepts null; what the row shows for a null member is up to the implementing subclass.
     */
    public abstract void setMember(@Nullable PkChatRoomMember member);
}
