/*
 * Holder keeps the one instance, whose context property is where Flutter pages are started from.
 */
package router

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.drameto.companion.NightApplication
import lifecycle.ActivityLifecycleListener

/**
 * Where Flutter pages are opened from: the newest live activity, or the application, which starts
 * pages in a new task as Android asks of a context that is no activity.
 */
class FlutterRouter {

    /**
     * Read anew on every access: the last tracked activity, or else a fresh application wrapper
     * that adds FLAG_ACTIVITY_NEW_TASK.
     */
    val context: Context
        get() = ActivityLifecycleListener.instance.activities.lastOrNull() ?: object : ContextWrapper(NightApplication.instance) {
            override fun startActivity(intent: Intent) {
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }

    object Holder {
        @JvmField
        val instance = FlutterRouter()
    }
}
