/*
 * Abstract binding with no view fields; ROOT_FLAG supplies zero as its observable field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConversationBaseBinding extends ViewDataBinding {

    public static final int ROOT_FLAG = 0x0;

    public ConversationBaseBinding(final Object bindingComponent, final View root
            ) {
        super(bindingComponent, root, ROOT_FLAG);
    }

}
