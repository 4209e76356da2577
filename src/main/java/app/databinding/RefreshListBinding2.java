/*
 * Adds a RecyclerView and a SmartRefreshLayout to the parent binding's fields. The refresh layout
 * is passed to the parent constructor and also kept here, so both levels refer to the same
 * instance.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding2 extends ActivityRoomInviteBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public RefreshListBinding2(Object _bindingComponent, View _root
                                  , RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 0, refreshLayout);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
