/*
 * Holds the two views of a chat layout, a FrameLayout container and the ConstraintLayout root, for
 * a generated subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ChatBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout chatContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ChatBaseBinding(Object _bindingComponent, View _root, FrameLayout chatContainer, ConstraintLayout rootLayout) {
        // Zero observable local fields; the views are fixed at construction and never rebound.
        super(_bindingComponent, _root, 0);
        this.chatContainer = chatContainer;
        this.rootLayout = rootLayout;
    }
}
