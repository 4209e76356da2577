/*
 * Adds nothing to TeamStartBaseBinding; its constructor forwards all ten views unchanged and in
 * the same order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Base of the team PK start dialog binding (fragment_start_inroom_pk_dialog).
 */
public abstract class PkJoinBinding extends TeamStartBaseBinding {

    /**
     * tvDuration is not stored in a field of TeamStartBaseBinding; it goes on to
     * DialogStartPkBinding.
     */
    protected PkJoinBinding(Object bindingComponent, View root, TextView btnCancel,
            TextView btnStart, EditText etTitle, ImageView btnRecord, SeekBar sbDuration,
            TextView tvRule, TextView tvInroomStartTopicNum, TextView tvRuleTip,
            TextView tvInroomTeamStartLine, TextView tvDuration) {
        super(bindingComponent, root, btnCancel, btnStart, etTitle, btnRecord, sbDuration, tvRule, tvInroomStartTopicNum, tvRuleTip, tvInroomTeamStartLine, tvDuration);
    }
}
