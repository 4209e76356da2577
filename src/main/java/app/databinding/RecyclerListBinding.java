/*
 * Holds a list screen's RecyclerView, its empty-state layout and a state text as final fields,
 * passed to the superclass with no observable fields. INIT_STATE is a zero constant.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    /**
     * Assigned in a static block, so it is not a compile-time constant; other classes read it at
     * run time instead of inlining 0.
     */
    public static final int INIT_STATE;
    static {
        INIT_STATE = 0;
    }
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final TextView allStateText;
    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * Order is empty layout, RecyclerView, then state text.
     */
    public RecyclerListBinding(Object _bindingComponent, View _root, LinearLayout llyEmpty, RecyclerView recyclerView, TextView tvAllState) {
        super(_bindingComponent, _root, 0);
        this.emptyLayout = llyEmpty;
        this.recyclerView = recyclerView;
        this.allStateText = tvAllState;
    }

}
