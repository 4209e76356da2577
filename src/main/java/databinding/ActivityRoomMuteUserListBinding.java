/*
 * Exposes the mute list layout's count TextView as a final field set once by the constructor. The
 * constructor hands the root view and the binding component to ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_room_mute_user_list under the names the mute list callbacks read.
 */
public abstract class ActivityRoomMuteUserListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCount;

    protected ActivityRoomMuteUserListBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvCount) {
        super(bindingComponent, root, localFieldCount);
        this.tvCount = tvCount;
    }
}
