package router

import android.content.Context
import com.drameto.companion.NightApplication
import lifecycle.ActivityLifecycleListener

/**
 * Where Flutter pages are opened from: the newest live activity, or the application.
 */
class FlutterRouter {

    val context: Context
        get() = ActivityLifecycleListener.instance.activities.lastOrNull() ?: NightApplication.instance

    object Holder {
        @JvmField
        val instance = FlutterRouter()
    }
}
