/*
 * Abstract binding base that keeps a FrameLayout and a RecyclerView as final public fields, set
 * once by the constructor from the views a subclass maps.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFrameBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    /**
     * The Frame container.
     */
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * The Recycler list.
     */
    @NonNull
    public final RecyclerView recyclerList;

    public RecyclerFrameBinding(@Nullable Object _bindingComponent, @Nullable View _root, @NonNull FrameLayout frameContainer, @NonNull RecyclerView recyclerList) {
        // 0 tells ViewDataBinding there are no observable local fields to watch.
        super(_bindingComponent, _root, 0);
        this.frameContainer = frameContainer;
        this.recyclerList = recyclerList;
    }

}
