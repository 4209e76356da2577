/*
 * Holds the views of one chat message row as public final fields, so adapter code can reach them
 * without looking views up. A concrete subclass finds the views and passes them to the protected
 * constructor, which stores each one once; no field changes after that. The row has two
 * ContactAvatarView fields (avatarMine and fromAvatar), a long-clickable container around the
 * message body, and separate views for sending progress, status, read progress and revoke.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.common.ui.widgets.LongClickableFrameLayout;
import com.netease.yunxin.kit.common.ui.widgets.RoundPoint;

/**
 * Base of the chat message row binding (chat_base_message_view_holder).
 */
public abstract class ChatMessageItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ContactAvatarView avatarMine;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ContactAvatarView fromAvatar;
    @NonNull
    public final AppCompatImageView ivStatus;
    @NonNull
    public final LinearLayout llyMessage;
    @NonNull
    public final LinearLayout messageBody;
    /**
     * Wraps the message content; any long-click handling comes from LongClickableFrameLayout
     * itself, since this binding adds none.
     */
    @NonNull
    public final LongClickableFrameLayout messageContainer;
    @NonNull
    public final FrameLayout messageRevoke;
    @NonNull
    public final ProgressBar messageSending;
    @NonNull
    public final FrameLayout messageStatus;
    @NonNull
    public final RoundPoint readProcess;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvReply;
    @NonNull
    public final TextView tvSignal;
    @NonNull
    public final TextView tvTime;

    /**
     * Views are stored by parameter position, so a subclass must pass them in the declared order.
     * Swapping two TextViews, such as tvName and tvReply, still compiles but binds each field to
     * the wrong view.
     */
    protected ChatMessageItemBaseBinding(Object bindingComponent, View root,
            ContactAvatarView avatarMine, ConstraintLayout rootLayout, ContactAvatarView fromAvatar,
            AppCompatImageView ivStatus, LinearLayout llyMessage, LinearLayout messageBody,
            LongClickableFrameLayout messageContainer, FrameLayout messageRevoke,
            ProgressBar messageSending, FrameLayout messageStatus, RoundPoint readProcess,
            TextView tvName, TextView tvReply, TextView tvSignal, TextView tvTime) {
        // The 0 tells ViewDataBinding that this layout tracks no observable fields.
        super(bindingComponent, root, 0);
        this.avatarMine = avatarMine;
        this.rootLayout = rootLayout;
        this.fromAvatar = fromAvatar;
        this.ivStatus = ivStatus;
        this.llyMessage = llyMessage;
        this.messageBody = messageBody;
        this.messageContainer = messageContainer;
        this.messageRevoke = messageRevoke;
        this.messageSending = messageSending;
        this.messageStatus = messageStatus;
        this.readProcess = readProcess;
        this.tvName = tvName;
        this.tvReply = tvReply;
        this.tvSignal = tvSignal;
        this.tvTime = tvTime;
    }
}
