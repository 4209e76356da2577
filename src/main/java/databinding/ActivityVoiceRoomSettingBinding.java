/*
 * Exposes the room settings layout's avatar ImageView as a final field set once by the
 * constructor. The constructor hands the root view and the binding component on to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_voice_room_setting under the names the room settings callbacks read.
 */
public abstract class ActivityVoiceRoomSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRoomAvatar;

    protected ActivityVoiceRoomSettingBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivRoomAvatar) {
        super(bindingComponent, root, localFieldCount);
        this.ivRoomAvatar = ivRoomAvatar;
    }
}
