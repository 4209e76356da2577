/*
 * Holds the attention page's swipe refresh container and its RecyclerView as final fields. The
 * constructor sets them once, after ViewDataBinding takes the root.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of fragment_attention under the names the attention page reads.
 */
public abstract class FragmentAttentionBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView listView;

    /**
     * The refresh container comes first and the list second; their types differ, so swapping them
     * would not compile.
     */
    protected FragmentAttentionBinding(Object bindingComponent, View root, int localFieldCount,
            SwipeRefreshLayout refreshLayout, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.listView = listView;
    }
}
