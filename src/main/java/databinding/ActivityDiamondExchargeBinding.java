/*
 * An abstract data-binding base for activity_diamond_excharge. Its constructor stores eight views
 * in final fields in argument order. A subclass implements the getter and setter of the
 * clickListener variable.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_diamond_excharge under the names the withdraw screen reads.
 */
public abstract class ActivityDiamondExchargeBinding extends ViewDataBinding {
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView withdraw;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final ConstraintLayout clHaveAccount;
    @NonNull
    public final ConstraintLayout clNoAccount;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView nameView;

    /**
     * The argument order must match the subclass's call: several arguments share a type, so a
     * swapped TextView or ConstraintLayout would still compile and bind the wrong view.
     */
    protected ActivityDiamondExchargeBinding(Object bindingComponent, View root, int localFieldCount,
            TextView countView, TextView withdraw, LinearLayout llContent, ConstraintLayout clHaveAccount,
            ConstraintLayout clNoAccount, RecyclerView recyclerView, TextView descView, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.countView = countView;
        this.withdraw = withdraw;
        this.llContent = llContent;
        this.clHaveAccount = clHaveAccount;
        this.clNoAccount = clNoAccount;
        this.recyclerView = recyclerView;
        this.descView = descView;
        this.nameView = nameView;
    }

    /**
     * Layout click bindings take their listener from this variable; the annotation allows null.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public abstract View.OnClickListener getClickListener();
}
