/*
 * Unwraps ContextWrapper layers one at a time until an Activity is found. A chain with no
 * activity, such as the application context, counts as not destroyed.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ContextUtils {
    private ContextUtils() {
    }

    /** True when the context belongs to an activity that is finishing or destroyed. */
    public static boolean isDestroyed(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isFinishing() || activity.isDestroyed();
            }
            // For example, a ContextThemeWrapper around an activity is unwrapped once, and then
            // the activity is checked.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
