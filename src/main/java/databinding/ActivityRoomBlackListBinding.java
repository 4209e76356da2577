/*
 * Exposes the black list layout's count TextView as a final field set once by the constructor. The
 * constructor hands the root view and the binding component to ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_room_black_list under the names the black list callbacks read.
 */
public abstract class ActivityRoomBlackListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCount;

    protected ActivityRoomBlackListBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvCount) {
        super(bindingComponent, root, localFieldCount);
        this.tvCount = tvCount;
    }
}
