/*
 * requireNonNull throws NullPointerException carrying message on null, otherwise returns value for
 * use inline; logDebug logs prefix and value joined under tag.
 */
package androidx.activity.result

import android.util.Log
import java.util.Objects

/**
 * Null check that hands its argument back, and a debug log of a prefix and a value.
 */
object a_2 {
    @JvmStatic
    fun <T> requireNonNull(value: T, message: String): T {
        Objects.requireNonNull(value, message)
        return value
    }

    @JvmStatic
    fun logDebug(prefix: String?, value: String?, tag: String?) {
        Log.d(tag, prefix + value)
    }
}
