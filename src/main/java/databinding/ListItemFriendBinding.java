/*
 * Declares no view fields of its own, and the constructor passes its arguments unchanged to
 * ViewDataBinding. A subclass must still implement ViewDataBinding's abstract methods.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of list_item_friend as the friend list adapter names it.
 */
public abstract class ListItemFriendBinding extends ViewDataBinding {

    protected ListItemFriendBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
