/*
 * Holds the start PK dialog's topic EditText and duration TextView as final fields set once by the
 * constructor. The root view is passed to ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of fragment_start_inroom_pk_dialog under the names the click routers read.
 */
public abstract class DialogStartPkBinding extends ViewDataBinding {
    @NonNull
    public final EditText etTopic;
    @NonNull
    public final TextView tvDuration;

    /**
     * etTopic comes before tvDuration, and callers must pass them in that order.
     */
    protected DialogStartPkBinding(Object bindingComponent, View root, int localFieldCount,
            EditText etTopic, TextView tvDuration) {
        super(bindingComponent, root, localFieldCount);
        this.etTopic = etTopic;
        this.tvDuration = tvDuration;
    }
}
