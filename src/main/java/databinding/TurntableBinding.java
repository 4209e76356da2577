/*
 * Holds five views of the turntable buy dialog as final fields set once by the constructor.
 * DialogTurntableBuyBinding extends this class and passes its own price view in as tvTotalPrice,
 * so both names reach one view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of fragment_tt_buy_dialog under the names the turntable callbacks read.
 */
public abstract class TurntableBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHeadwear;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvHeadwearName;
    @NonNull
    public final TextView tvKeyNum;
    @NonNull
    public final TextView tvTotalPrice;

    /**
     * The arguments arrive in field order and four of them are TextViews, so swapping two would
     * compile and bind the wrong view.
     */
    protected TurntableBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivHeadwear, TextView tvDesc, TextView tvHeadwearName, TextView tvKeyNum,
            TextView tvTotalPrice) {
        super(bindingComponent, root, localFieldCount);
        this.ivHeadwear = ivHeadwear;
        this.tvDesc = tvDesc;
        this.tvHeadwearName = tvHeadwearName;
        this.tvKeyNum = tvKeyNum;
        this.tvTotalPrice = tvTotalPrice;
    }
}
