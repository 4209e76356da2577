/*
 * Abstract binding holding an image view and a recycler view as final fields, set once from a
 * subclass constructor, with no observable fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecordListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dialogBg;
    @NonNull
    public final RecyclerView recordList;

    public RecordListBinding(final Object bindingComponent, final View root
            , final ImageView dialogBg
            , final RecyclerView recordList
            ) {
        super(bindingComponent, root, 0
        );
        this.dialogBg = dialogBg;
        this.recordList = recordList;
    }

}
