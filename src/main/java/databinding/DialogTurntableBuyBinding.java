/*
 * Adds a price TextView field to TurntableBinding for the buy dialog.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The views of fragment_tt_buy_dialog under the names the click routers read.
 */
public abstract class DialogTurntableBuyBinding extends TurntableBinding {
    @NonNull
    public final TextView tvPrice;

    protected DialogTurntableBuyBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvPrice, ImageView ivHeadwear, TextView tvDesc, TextView tvHeadwearName,
            TextView tvKeyNum) {
        // tvPrice is also passed to super as tvTotalPrice, so the tvPrice and tvTotalPrice fields
        // refer to the same view.
        super(bindingComponent, root, localFieldCount, ivHeadwear, tvDesc, tvHeadwearName, tvKeyNum, tvPrice);
        this.tvPrice = tvPrice;
    }
}
