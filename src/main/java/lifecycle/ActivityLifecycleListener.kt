/*
 * Tracks live activities through the application lifecycle callbacks: creation appends,
 * destruction removes, and the other callbacks do nothing. The shared instance holds the list,
 * which fills only once that instance is registered with the Application.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the activities that are alive, in the order they were created.
 */
class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    val activities: MutableList<Activity> = ArrayList()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removes by equality, which for activities is identity, so one destroy drops exactly its
        // own entry.
        activities.remove(activity)
    }

    companion object {
        @JvmStatic
        val instance = ActivityLifecycleListener()
    }
}
