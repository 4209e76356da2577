/*
 * Data binding base for a withdraw record row. A subclass passes in the content, date, status text
 * and status layout views, which are kept as final non-null fields.
 */
package com.drameto.companion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of item_bill_withdraw_record under the names the withdraw record adapter reads.
 */
public abstract class ItemBillWithdrawRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ConstraintLayout statusLayout;
    @NonNull
    public final TextView statusText;

    protected ItemBillWithdrawRecordBinding(Object bindingComponent, View root, int localFieldCount,
            TextView contentText, TextView dateText, ConstraintLayout statusLayout,
            TextView statusText) {
        // The base class receives the root and the count of observed local fields before the view
        // fields are set.
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.dateText = dateText;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
    }
}
