/*
 * Exposes the controls of the voice room settings page over ActivityVoiceRoomSettingBinding: two
 * check boxes, the back and icon images, one RelativeLayout row per setting, and the title and
 * room name texts. The constructor forwards ivIcon with a zero local field count to the
 * superclass, then stores every view here, ivIcon included. Nothing in this class attaches
 * listeners or sets values; callers read the fields to do so.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import databinding.ActivityVoiceRoomSettingBinding;

/**
 * Base of the room settings page binding (activity_voice_room_setting).
 */
public abstract class AbstractRoomSettingsBinding extends ActivityVoiceRoomSettingBinding {
    /**
     * The checked state of both check boxes is read and set by callers; this binding keeps only
     * the view references.
     */
    @NonNull
    public final AppCompatCheckBox cbCloseInteract;
    @NonNull
    public final AppCompatCheckBox cbLeaveMode;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RelativeLayout rlInteract;
    @NonNull
    public final RelativeLayout rlLeaveMode;
    @NonNull
    public final RelativeLayout rlRoomAdmin;
    @NonNull
    public final RelativeLayout rlRoomBg;
    @NonNull
    public final RelativeLayout rlRoomBlackList;
    @NonNull
    public final RelativeLayout rlRoomMuteList;
    @NonNull
    public final RelativeLayout rlRoomName;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vStatus;

    protected AbstractRoomSettingsBinding(Object bindingComponent, View root,
            AppCompatCheckBox cbCloseInteract, AppCompatCheckBox cbLeaveMode, ImageView ivBack,
            ImageView ivIcon, RelativeLayout rlInteract, RelativeLayout rlLeaveMode,
            RelativeLayout rlRoomAdmin, RelativeLayout rlRoomBg, RelativeLayout rlRoomBlackList,
            RelativeLayout rlRoomMuteList, RelativeLayout rlRoomName, TextView tvRoomName,
            TextView tvTitle, View vStatus) {
        // ivIcon is handed to the superclass constructor and is also kept in this class's own
        // ivIcon field; both hold one view object.
        super(bindingComponent, root, 0, ivIcon);
        this.cbCloseInteract = cbCloseInteract;
        this.cbLeaveMode = cbLeaveMode;
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.rlInteract = rlInteract;
        this.rlLeaveMode = rlLeaveMode;
        this.rlRoomAdmin = rlRoomAdmin;
        this.rlRoomBg = rlRoomBg;
        this.rlRoomBlackList = rlRoomBlackList;
        this.rlRoomMuteList = rlRoomMuteList;
        this.rlRoomName = rlRoomName;
        this.tvRoomName = tvRoomName;
        this.tvTitle = tvTitle;
        this.vStatus = vStatus;
    }
}
