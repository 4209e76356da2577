/*
 * Holds nine views of the team PK start dialog in its own fields and passes etTitle and tvDuration
 * on to DialogStartPkBinding. The protected constructor is the only writer, so every field is
 * fixed once construction ends.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import databinding.DialogStartPkBinding;

/**
 * The views of the team PK start dialog (fragment_start_inroom_pk_dialog) under the names its dialog reads.
 */
public abstract class TeamStartBaseBinding extends DialogStartPkBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnStart;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final ImageView btnRecord;
    /**
     * This binding registers no listener on the SeekBar, so any change listener must be set by
     * dialog code.
     */
    @NonNull
    public final SeekBar sbDuration;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final TextView tvInroomStartTopicNum;
    @NonNull
    public final TextView tvRuleTip;
    @NonNull
    public final TextView tvInroomTeamStartLine;

    protected TeamStartBaseBinding(Object bindingComponent, View root, TextView btnCancel,
            TextView btnStart, EditText etTitle, ImageView btnRecord, SeekBar sbDuration,
            TextView tvRule, TextView tvInroomStartTopicNum, TextView tvRuleTip,
            TextView tvInroomTeamStartLine, TextView tvDuration) {
        // etTitle is both given to the superclass and stored here, so both levels refer to the
        // same EditText; tvDuration is kept only by the superclass. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0, etTitle, tvDuration);
        this.btnCancel = btnCancel;
        this.btnStart = btnStart;
        this.etTitle = etTitle;
        this.btnRecord = btnRecord;
        this.sbDuration = sbDuration;
        this.tvRule = tvRule;
        this.tvInroomStartTopicNum = tvInroomStartTopicNum;
        this.tvRuleTip = tvRuleTip;
        this.tvInroomTeamStartLine = tvInroomTeamStartLine;
    }
}
