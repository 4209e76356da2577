/*
 * Abstract list page binding holding a RecyclerView, a RelativeLayout named noDataLayout and a
 * SmartRefreshLayout, all fixed at construction. The 0 passed to ViewDataBinding means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ListPageBaseBinding extends ViewDataBinding {
@NonNull
public final RecyclerView recyclerView;

@NonNull
public final RelativeLayout noDataLayout;

@NonNull
public final SmartRefreshLayout refreshLayout;

public ListPageBaseBinding(Object _bindingComponent, View _root,
                           RecyclerView recyclerView, RelativeLayout noDataLayout, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
}

}
