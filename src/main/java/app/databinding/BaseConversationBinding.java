/*
 * Keeps the views of one team conversation row: avatar, name, last message, time, unread count,
 * mute icon, conversationAitTv, and the frames around the avatar and time. The constructor stores
 * each argument in the field of the same name, with no aliases. Because it registers no observable
 * fields, a view holder fills the row by writing to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

/**
 * Base of the team conversation row binding (team_view_holder_layout).
 */
public abstract class BaseConversationBinding extends ViewDataBinding {
    @NonNull
    public final ContactAvatarView avatarView;
    @NonNull
    public final TextView conversationAitTv;
    @NonNull
    public final FrameLayout conversationAvatarFl;
    @NonNull
    public final TextView conversationMessageTv;
    @NonNull
    public final ImageView conversationMuteIv;
    @NonNull
    public final TextView conversationNameTv;
    @NonNull
    public final TextView conversationTime;
    @NonNull
    public final FrameLayout conversationTimeFl;
    @NonNull
    public final TextView conversationUnreadTv;
    /**
     * The FrameLayout passed as rootLayout is kept separately from the root given to the
     * superclass; the two are not tied together here.
     */
    @NonNull
    public final FrameLayout rootLayout;

    protected BaseConversationBinding(Object bindingComponent, View root,
            ContactAvatarView avatarView, TextView conversationAitTv,
            FrameLayout conversationAvatarFl, TextView conversationMessageTv,
            ImageView conversationMuteIv, TextView conversationNameTv, TextView conversationTime,
            FrameLayout conversationTimeFl, TextView conversationUnreadTv, FrameLayout rootLayout) {
        // The zero local field count means the row never redraws on its own; each bind has to set
        // the texts and visibility again.
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.conversationAitTv = conversationAitTv;
        this.conversationAvatarFl = conversationAvatarFl;
        this.conversationMessageTv = conversationMessageTv;
        this.conversationMuteIv = conversationMuteIv;
        this.conversationNameTv = conversationNameTv;
        this.conversationTime = conversationTime;
        this.conversationTimeFl = conversationTimeFl;
        this.conversationUnreadTv = conversationUnreadTv;
        this.rootLayout = rootLayout;
    }
}
