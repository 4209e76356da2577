/*
 * Holds a container LinearLayout, a SmartRefreshLayout and the RecyclerView it wraps as final
 * fields, reporting zero observable fields to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SmartRefreshBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Order is container, RecyclerView, then refresh layout.
     */
    public SmartRefreshBinding(Object _bindingComponent, View _root, LinearLayout container, RecyclerView rv, SmartRefreshLayout sfl) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.recyclerView = rv;
        this.refreshLayout = sfl;
    }

}
