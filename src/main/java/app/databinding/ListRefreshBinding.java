/*
 * Keeps final references to a list screen's views: an avatar, a RecyclerView inside a
 * SwipeRefreshLayout, and title, subtitle and action text views. Each is received from a subclass
 * constructor and then reached directly instead of through lookups by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.companion.room.wiget.AvatarView;

public abstract class ListRefreshBinding extends ViewDataBinding {

    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView actionView;

    public ListRefreshBinding(Object _bindingComponent, View _root
        , AvatarView avatarView
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , TextView titleView
        , TextView subtitleView
        , TextView actionView
    ) {
        // A local field count of 0 means no observable fields are watched for changes.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
}
