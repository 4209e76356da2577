/*
 * Abstract binding that adds a header TextView, a RecyclerView list and a RelativeLayout container
 * on top of ActivityRoomMuteUserListBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import databinding.ActivityRoomMuteUserListBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHeaderListBinding extends ActivityRoomMuteUserListBinding {
    @NonNull
    public final TextView headerText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RelativeLayout containerLayout;
    /**
     * The header TextView goes to the parent constructor and is also kept in this class's own
     * headerText field.
     */
    public BaseHeaderListBinding(final Object _bindingComponent, final View _root
        , final TextView headerText
        , final RecyclerView listView
        , final RelativeLayout containerLayout
    ) { super(_bindingComponent, _root, 0, headerText); this.headerText = headerText;
        this.listView = listView;
        this.containerLayout = containerLayout; }
}
