/*
 * Abstract binding for a list inside a SwipeRefreshLayout with an empty-state ViewStub; it
 * forwards the refresh layout and the list to FragmentAttentionBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import databinding.FragmentAttentionBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshBinding extends FragmentAttentionBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ViewStubProxy emptyStub;

    public SwipeRefreshBinding(Object _bindingComponent, View _root
        , RecyclerView listView, SwipeRefreshLayout refreshLayout, ViewStubProxy emptyStub) {
        // The superclass takes refreshLayout before listView, the reverse of this constructor's
        // parameters; emptyStub is held only by this class.
        super(_bindingComponent, _root, 0, refreshLayout, listView);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.emptyStub = emptyStub;
    }
}
