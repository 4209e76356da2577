/*
 * A plain holder of one menu item's icon resource, label and optional listener, with final fields
 * exposed directly to Java.
 */
package dialogs

/**
 * One item of the room "more" menu: its icon, its label and the action a click on it runs (none
 * for an item that only shows).
 */
class DialogCallbacks(
    @JvmField val iconRes: Int,
    @JvmField val name: String,
    @JvmField val listener: Listener?
) {
    /** The action of one menu item. */
    interface Listener {
        fun onCallback()
    }
}
