/*
 * Adds nothing to TripleTextBinding; the constructor passes the three text views up in the order
 * received.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Base of the forward target choice binding (chat_message_forward_layout).
 */
public abstract class TeamBinding extends TripleTextBinding {

    /**
     * Order matters, because all three parameters are TextViews.
     */
    protected TeamBinding(Object bindingComponent, View root, TextView firstText,
            TextView secondText, TextView thirdText) {
        super(bindingComponent, root, firstText, secondText, thirdText);
    }
}
