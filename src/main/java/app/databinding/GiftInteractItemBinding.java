/*
 * Holds the views of one interactive gift item. The constructor takes five views but fills nine
 * fields, because four views are stored under two names each; a change made through either name
 * acts on the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the interactive gift item binding (item_gift_dialog_gift_interact_gift_item).
 */
public abstract class GiftInteractItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView itemLayout;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvGiftInfo;
    @NonNull
    public final TextView instructionText;
    @NonNull
    public final TextView tvGiftName;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView tvGoldCount;
    @NonNull
    public final TextView priceText;

    protected GiftInteractItemBinding(Object bindingComponent, View root, ImageView ivBg,
            ImageView ivIcon, TextView tvGiftInfo, TextView tvGiftName, TextView tvGoldCount) {
        // No observable fields are tracked, hence the 0.
        super(bindingComponent, root, 0);
        this.ivBg = ivBg;
        // itemLayout and ivBg are one ImageView; likewise instructionText is tvGiftInfo, nameText
        // is tvGiftName and priceText is tvGoldCount.
        this.itemLayout = ivBg;
        this.ivIcon = ivIcon;
        this.tvGiftInfo = tvGiftInfo;
        this.instructionText = tvGiftInfo;
        this.tvGiftName = tvGiftName;
        this.nameText = tvGiftName;
        this.tvGoldCount = tvGoldCount;
        this.priceText = tvGoldCount;
    }
}
