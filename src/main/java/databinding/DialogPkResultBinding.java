/*
 * Exposes the PK win dialog's close TextView as a final field set once by the constructor. The
 * constructor passes the root view on to ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of dialog_pk_team_result_win under the names the countdown callbacks read.
 */
public abstract class DialogPkResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvClose;

    protected DialogPkResultBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvClose) {
        super(bindingComponent, root, localFieldCount);
        this.tvClose = tvClose;
    }
}
