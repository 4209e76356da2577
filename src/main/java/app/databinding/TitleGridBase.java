/*
 * Holds the views of the permission list page. The constructor takes eighteen views but fills
 * thirty-six fields, because each view is stored under two field names; a change made through
 * either name acts on the same view. There are no variables, so page code sets the status texts
 * itself.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the privacy permission list binding (activity_permission_list).
 */
public abstract class TitleGridBase extends ViewDataBinding {
    /**
     * rl1 and tvJMT1 hold the same RelativeLayout, despite the tv prefix on the second name; the
     * declared type, not the name, says what the field holds.
     */
    @NonNull
    public final RelativeLayout rl1;
    @NonNull
    public final RelativeLayout tvJMT1;
    @NonNull
    public final RelativeLayout rl2;
    @NonNull
    public final RelativeLayout tvGNCSQ1;
    @NonNull
    public final RelativeLayout rl3;
    @NonNull
    public final RelativeLayout tvTZ1;
    @NonNull
    public final RelativeLayout rl4;
    @NonNull
    public final RelativeLayout ivYYSJ;
    @NonNull
    public final RelativeLayout rl5;
    @NonNull
    public final RelativeLayout ivJMT;
    @NonNull
    public final RelativeLayout rl6;
    @NonNull
    public final RelativeLayout ivGNCSQ;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvCameraStatus;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvPhoneStatus;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tvStorageStatus;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tvMicroStatus;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tvLocationStatus;
    @NonNull
    public final TextView tv6;
    @NonNull
    public final TextView tvMessageStatus;
    @NonNull
    public final TextView tvT1;
    @NonNull
    public final TextView btnFinish;
    @NonNull
    public final TextView tvT2;
    @NonNull
    public final TextView tvYYSJ;
    @NonNull
    public final TextView tvT3;
    @NonNull
    public final TextView tvJMT;
    @NonNull
    public final TextView tvT4;
    @NonNull
    public final TextView tvGNCSQ;
    @NonNull
    public final TextView tvT5;
    @NonNull
    public final TextView tvTZ;
    @NonNull
    public final TextView tvT6;
    @NonNull
    public final TextView tvYYSJ1;

    /**
     * The parameters are six RelativeLayouts, then tv1 to tv6, then tvT1 to tvT6. Within each
     * group the type is the same, so a swapped pair compiles and leaves both field names of each
     * view pointing at the wrong view.
     */
    protected TitleGridBase(Object bindingComponent, View root, RelativeLayout rl1,
            RelativeLayout rl2, RelativeLayout rl3, RelativeLayout rl4, RelativeLayout rl5,
            RelativeLayout rl6, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
            TextView tv6, TextView tvT1, TextView tvT2, TextView tvT3, TextView tvT4, TextView tvT5,
            TextView tvT6) {
        super(bindingComponent, root, 0);
        this.rl1 = rl1;
        // The layouts are paired as follows: rl1 with tvJMT1, rl2 with tvGNCSQ1, rl3 with tvTZ1,
        // rl4 with ivYYSJ, rl5 with ivJMT and rl6 with ivGNCSQ.
        this.tvJMT1 = rl1;
        this.rl2 = rl2;
        this.tvGNCSQ1 = rl2;
        this.rl3 = rl3;
        this.tvTZ1 = rl3;
        this.rl4 = rl4;
        this.ivYYSJ = rl4;
        this.rl5 = rl5;
        this.ivJMT = rl5;
        this.rl6 = rl6;
        this.ivGNCSQ = rl6;
        this.tv1 = tv1;
        // Each tvN shares its view with a status field: tv1 is tvCameraStatus, tv2 is
        // tvPhoneStatus, and so on up to tv6, which is tvMessageStatus.
        this.tvCameraStatus = tv1;
        this.tv2 = tv2;
        this.tvPhoneStatus = tv2;
        this.tv3 = tv3;
        this.tvStorageStatus = tv3;
        this.tv4 = tv4;
        this.tvMicroStatus = tv4;
        this.tv5 = tv5;
        this.tvLocationStatus = tv5;
        this.tv6 = tv6;
        this.tvMessageStatus = tv6;
        this.tvT1 = tvT1;
        // tvT1 is also btnFinish, so a click listener set through either name is set on the one
        // TextView.
        this.btnFinish = tvT1;
        this.tvT2 = tvT2;
        this.tvYYSJ = tvT2;
        this.tvT3 = tvT3;
        this.tvJMT = tvT3;
        this.tvT4 = tvT4;
        this.tvGNCSQ = tvT4;
        this.tvT5 = tvT5;
        this.tvTZ = tvT5;
        this.tvT6 = tvT6;
        this.tvYYSJ1 = tvT6;
    }
}
