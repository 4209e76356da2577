/*
 * Weak references keep this shared list from holding activities alive; a collected activity leaves
 * an empty reference behind.
 */
package activity

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The activities alive in the app, added and removed by the activity lifecycle listener.
 */
object ActivityHelper {
    val activities: MutableList<WeakReference<Activity>> = ArrayList()
}
