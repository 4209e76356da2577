/*
 * Holds the views of the room info edit page as public final fields set once by the protected
 * constructor. There are no bindable variables, so page code reads etInput and sets the other
 * views itself.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the room info edit page binding (activity_room_info_edit).
 */
public abstract class InputPageBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTextCount;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vStatus;

    protected InputPageBinding(Object bindingComponent, View root, EditText etInput,
            ImageView ivBack, TextView tvSave, TextView tvTextCount, TextView tvTitle, View vStatus) {
        super(bindingComponent, root, 0);
        this.etInput = etInput;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.tvTextCount = tvTextCount;
        this.tvTitle = tvTitle;
        this.vStatus = vStatus;
    }
}
