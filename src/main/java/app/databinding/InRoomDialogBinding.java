/*
 * Holds a dialog's root layout, two text views and two divider views as final fields. The
 * constructor takes the layout's views in a fixed order and stores each in its field, with zero
 * observable fields passed to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InRoomDialogBinding extends ViewDataBinding {

    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView inRoomText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Parameter order differs from field order: root, cancel, in-room, then the two dividers;
     * implementations must pass the views in this order.
     */
    public InRoomDialogBinding(Object _bindingComponent, View _root, ConstraintLayout cl_root, TextView tv_cancel, TextView tv_inroom, View view11, View view13) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = cl_root;
        this.cancelText = tv_cancel;
        this.inRoomText = tv_inroom;
        this.dividerTop = view11;
        this.dividerBottom = view13;
    }

}
