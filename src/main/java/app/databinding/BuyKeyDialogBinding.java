/*
 * Exposes the buy-keys dialog views over ViewDataBinding, along with a bindable click listener. It
 * stores the count1, count50, count100 and count200 texts, a custom entry, a charge area, and the
 * price, diamond and tips texts. The six buttonN fields are aliases: button4 has its own
 * parameter, and button5 to button9 reuse other views. The concrete binding implements
 * setClickListener, and getClickListener returns the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the buy-keys dialog binding (dialog_goldbox_v2_get_energy).
 */
public abstract class BuyKeyDialogBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText customInput;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout chargeLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView totalPriceText;
    @NonNull
    public final TextView count1;
    @NonNull
    public final TextView count100;
    @NonNull
    public final TextView count200;
    @NonNull
    public final TextView count50;
    @NonNull
    public final TextView customLayout;
    @NonNull
    public final TextView button4;
    @NonNull
    public final TextView button5;
    @NonNull
    public final TextView button6;
    @NonNull
    public final TextView button7;
    @NonNull
    public final TextView button8;
    @NonNull
    public final TextView button9;
    @NonNull
    public final TextView diamondText;
    @NonNull
    public final TextView tipsText;
    /**
     * Null until a setter stores a listener; getClickListener returns it unchanged.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * The parameters list count100 and count200 before count50, and callers must pass them in that
     * order. All are TextViews, so a mismatch compiles and puts the wrong view in each field. The
     * 15 view parameters fill 20 fields; the five extra fields are button aliases.
     */
    protected BuyKeyDialogBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
            EditText customInput, ImageView icon, ImageView iconView, ConstraintLayout chargeLayout,
            FrameLayout frameLayout, TextView totalPriceText, TextView count1, TextView count100,
            TextView count200, TextView count50, TextView customLayout, TextView button4,
            TextView diamondText, TextView tipsText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.customInput = customInput;
        this.icon = icon;
        this.iconView = iconView;
        this.chargeLayout = chargeLayout;
        this.frameLayout = frameLayout;
        this.totalPriceText = totalPriceText;
        this.count1 = count1;
        this.count100 = count100;
        this.count200 = count200;
        this.count50 = count50;
        this.customLayout = customLayout;
        this.button4 = button4;
        // button5 through button9 copy count1, count50, count100, count200 and customLayout in
        // that order. So button5 is count1 and button9 is customLayout, and a listener set on
        // button6 is the listener on count50.
        this.button5 = count1;
        this.button6 = count50;
        this.button7 = count100;
        this.button8 = count200;
        this.button9 = customLayout;
        this.diamondText = diamondText;
        this.tipsText = tipsText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
