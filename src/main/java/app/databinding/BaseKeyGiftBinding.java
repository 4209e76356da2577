/*
 * Keeps the views of the turntable result dialog: the root layout, the close, key icon and
 * one-more images, the gift list, and the key count and total price texts. The constructor stores
 * each argument under its own name, with no aliases. The zero local field count means the binding
 * watches no observable data, and nothing here sets the list adapter or the texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the turntable result dialog binding (fragment_tt_result_dialog).
 */
public abstract class BaseKeyGiftBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivKeyIcon;
    @NonNull
    public final ImageView ivOneMore;
    @NonNull
    public final RecyclerView rcyGiftList;
    @NonNull
    public final TextView tvKeyNum;
    @NonNull
    public final TextView tvTotalPrice;

    protected BaseKeyGiftBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
            ImageView ivClose, ImageView ivKeyIcon, ImageView ivOneMore, RecyclerView rcyGiftList,
            TextView tvKeyNum, TextView tvTotalPrice) {
        // No observable fields are registered, so the dialog changes only when a caller sets the
        // views.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.ivClose = ivClose;
        this.ivKeyIcon = ivKeyIcon;
        this.ivOneMore = ivOneMore;
        this.rcyGiftList = rcyGiftList;
        this.tvKeyNum = tvKeyNum;
        this.tvTotalPrice = tvTotalPrice;
    }
}
