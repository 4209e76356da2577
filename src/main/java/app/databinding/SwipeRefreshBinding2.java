/*
 * Abstract binding base for a pull-to-refresh list that holds the SwipeRefreshLayout, its
 * RecyclerView and a stub for an empty-state layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract  class SwipeRefreshBinding2 extends ViewDataBinding {
    /**
     * A ViewStubProxy wraps a stub whose real view exists only after the stub has been inflated.
     */
    @NonNull
    public final ViewStubProxy emptyStub;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Parameter order is recycler view, refresh layout, then empty stub.
     */
    public SwipeRefreshBinding2(Object _bindingComponent, View _root
        , RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, ViewStubProxy emptyStub) {
        super(_bindingComponent, _root, 0);
        this.emptyStub = emptyStub;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
