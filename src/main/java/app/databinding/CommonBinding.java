/*
 * Adds nothing to PlaceholderBinding; the constructor only forwards the component and root view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base of bindings that bind no view.
 */
public abstract class CommonBinding extends PlaceholderBinding {

    protected CommonBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
