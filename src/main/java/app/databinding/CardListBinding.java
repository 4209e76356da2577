/*
 * Keeps typed references to a CardView, a RelativeLayout and a RecyclerView, so callers can reach
 * them directly. The constructor stores each as given and registers no observable fields with the
 * base binding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RelativeLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    public CardListBinding(Object _bindingComponent, View _root
                              , CardView cardView, RelativeLayout listContainer, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
    }
}
