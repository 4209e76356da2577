/*
 * Holds the SmartRefreshLayout of the room invite page in refreshLayout, so invite code can reach
 * it without a view lookup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of activity_room_invite under the names the invite callbacks read.
 */
public abstract class ActivityRoomInviteBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Unlike the other bindings here, the local field count is not fixed at 0; it comes from the
     * caller and is passed unchanged to ViewDataBinding.
     */
    protected ActivityRoomInviteBinding(Object bindingComponent, View root, int localFieldCount,
            SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
    }
}
