/*
 * Exposes the views of the in-room PK invite dialog over DialogPkBinding: cancel and next texts
 * for a start stage and an online stage, team selection texts, two lists and two Groups. A
 * ConstraintLayout Group applies one visibility change to every view it references, so groupStart
 * and groupOnline each switch a whole set of views at once. The constructor hands
 * ivInroomStartBack to the superclass with a zero local field count and stores every view here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import databinding.DialogPkBinding;

/**
 * Base of the in-room PK invite dialog binding (fragment_inroom_pk_invite_user_dialog).
 */
public abstract class BaseInRoomBinding extends DialogPkBinding {
    @NonNull
    public final View clRootTop;
    @NonNull
    public final TextView dtvInroomInvite;
    @NonNull
    public final TextView dtvInroomStartCancel;
    @NonNull
    public final TextView dtvInroomStartNext;
    @NonNull
    public final TextView dtvInroomStartOnlineCancel;
    @NonNull
    public final TextView dtvInroomStartOnlineNext;
    @NonNull
    public final TextView dtvSelectTeam;
    @NonNull
    public final TextView dtvSelectTeamBlue;
    @NonNull
    public final TextView dtvSelectTeamRed;
    /**
     * Setting this Group's visibility changes all the views it references together; setting one of
     * those views directly can be overridden the next time the Group's visibility is applied.
     */
    @NonNull
    public final Group groupOnline;
    @NonNull
    public final Group groupStart;
    @NonNull
    public final ImageView ivInroomStartBack;
    @NonNull
    public final RecyclerView rvInroomMic;
    @NonNull
    public final RecyclerView rvInroomOnline;
    /**
     * view10 and view6 are kept as plain Views; nothing in this class sets them.
     */
    @NonNull
    public final View view10;
    @NonNull
    public final View view6;

    protected BaseInRoomBinding(Object bindingComponent, View root, View clRootTop,
            TextView dtvInroomInvite, TextView dtvInroomStartCancel, TextView dtvInroomStartNext,
            TextView dtvInroomStartOnlineCancel, TextView dtvInroomStartOnlineNext,
            TextView dtvSelectTeam, TextView dtvSelectTeamBlue, TextView dtvSelectTeamRed,
            Group groupOnline, Group groupStart, ImageView ivInroomStartBack,
            RecyclerView rvInroomMic, RecyclerView rvInroomOnline, View view10, View view6) {
        // ivInroomStartBack is given to DialogPkBinding and also kept in this class's field of the
        // same name.
        super(bindingComponent, root, 0, ivInroomStartBack);
        this.clRootTop = clRootTop;
        this.dtvInroomInvite = dtvInroomInvite;
        this.dtvInroomStartCancel = dtvInroomStartCancel;
        this.dtvInroomStartNext = dtvInroomStartNext;
        this.dtvInroomStartOnlineCancel = dtvInroomStartOnlineCancel;
        this.dtvInroomStartOnlineNext = dtvInroomStartOnlineNext;
        this.dtvSelectTeam = dtvSelectTeam;
        this.dtvSelectTeamBlue = dtvSelectTeamBlue;
        this.dtvSelectTeamRed = dtvSelectTeamRed;
        this.groupOnline = groupOnline;
        this.groupStart = groupStart;
        this.ivInroomStartBack = ivInroomStartBack;
        this.rvInroomMic = rvInroomMic;
        this.rvInroomOnline = rvInroomOnline;
        this.view10 = view10;
        this.view6 = view6;
    }
}
