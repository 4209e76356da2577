/*
 * Holds the views of the dialog shown when a PK invitation arrives, as public final fields set
 * once by the protected constructor. The binding has no variables or listeners of its own, so
 * dialog code fills the texts and wires the cancel and next TextViews itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the received PK invitation dialog binding (fragment_receive_pk_invite_dialog).
 */
public abstract class FragmentReceivePkInviteBinding extends ViewDataBinding {
    @NonNull
    public final TextView dtvInroomStartCancel;
    @NonNull
    public final TextView dtvInroomStartNext;
    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view it references
     * at once.
     */
    @NonNull
    public final Group groupTeam;
    @NonNull
    public final TextView tvPkTopic;
    @NonNull
    public final TextView tvPkTopicDivider;
    @NonNull
    public final TextView tvCreateNick;
    @NonNull
    public final TextView tvTeamLabel;
    @NonNull
    public final TextView tvInviteTitle;
    @NonNull
    public final TextView tvPkDuration;
    @NonNull
    public final View view6;

    /**
     * The ten views arrive in the declared order from the concrete subclass. The 0 tells
     * ViewDataBinding that no observable fields are tracked.
     */
    protected FragmentReceivePkInviteBinding(Object bindingComponent, View root,
            TextView dtvInroomStartCancel, TextView dtvInroomStartNext, Group groupTeam,
            TextView tvPkTopic, TextView tvPkTopicDivider, TextView tvCreateNick,
            TextView tvTeamLabel, TextView tvInviteTitle, TextView tvPkDuration, View view6) {
        super(bindingComponent, root, 0);
        this.dtvInroomStartCancel = dtvInroomStartCancel;
        this.dtvInroomStartNext = dtvInroomStartNext;
        this.groupTeam = groupTeam;
        this.tvPkTopic = tvPkTopic;
        this.tvPkTopicDivider = tvPkTopicDivider;
        this.tvCreateNick = tvCreateNick;
        this.tvTeamLabel = tvTeamLabel;
        this.tvInviteTitle = tvInviteTitle;
        this.tvPkDuration = tvPkDuration;
        this.view6 = view6;
    }
}
