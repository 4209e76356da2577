/*
 * Holds a RecyclerView and the SmartRefreshLayout around it for a generated pull-to-refresh list
 * layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public RefreshListBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // No observable fields are tracked; the list and refresh views are assigned once here and
        // never rebound.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
