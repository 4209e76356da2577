/*
 * Extends ItemBillWithdrawRecordBinding and holds a status row's content, date and status text
 * views inside a ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.drameto.companion.databinding.ItemBillWithdrawRecordBinding;

public abstract class StatusItemBaseBinding extends ItemBillWithdrawRecordBinding {

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView date;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final TextView statu;

    public StatusItemBaseBinding(Object _bindingComponent, View _root, TextView content, TextView date, ConstraintLayout statusLayout, TextView statu) {
        // The same four views are forwarded to the superclass along with a local field count of 0
        // and also kept in this class's own fields.
        super(_bindingComponent, _root, 0, content, date, statusLayout, statu);
        this.content = content;
        this.date = date;
        this.statusLayout = statusLayout;
        this.statu = statu;
    }
}
