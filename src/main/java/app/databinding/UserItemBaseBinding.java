/*
 * Abstract layer with no views or state of its own that forwards the component and root, plus a
 * fixed 0, to ListItemFriendBinding.
 */
package app.databinding;

import android.view.View;

import databinding.ListItemFriendBinding;

public abstract class UserItemBaseBinding extends ListItemFriendBinding {
public UserItemBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
}
}
