/*
 * Abstract binding for a pull-to-refresh list layout. It keeps a root LinearLayout, a RecyclerView
 * and a SmartRefreshLayout as final fields, all passed in by a subclass such as
 * RefreshListBinding5.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BaseRefreshListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * The parameter order is root, list, then refresh layout, and subclasses must cast their
     * mapped views in exactly this order.
     */
    public BaseRefreshListBinding(final Object _bindingComponent, final View _root
        , final LinearLayout rootLayout
        , final RecyclerView recyclerView
        , final SmartRefreshLayout refreshLayout
    ) { super(_bindingComponent, _root, 0); this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout; }
}
