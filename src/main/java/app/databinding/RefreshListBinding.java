/*
 * Abstract binding for a list screen: a recycler view, a swipe-refresh layout and a ViewStubProxy
 * around a stub layout, each stored once from a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * The proxy remains the handle to the stub after inflation; ErrorViewBinding links it with
     * setContainingBinding in its constructor.
     */
    @NonNull
    public final ViewStubProxy emptyStub;

    public RefreshListBinding(final Object bindingComponent, final View root
            , final RecyclerView recyclerView
            , final SwipeRefreshLayout refreshLayout
            , final ViewStubProxy emptyStub
            ) {
        super(bindingComponent, root, 0
        );
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyStub = emptyStub;
    }

}
