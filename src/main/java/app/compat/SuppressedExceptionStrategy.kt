/*
 * Routes Throwable.addSuppressed to the platform method when the runtime supports it, and
 * otherwise falls back to the Kotlin standard library's own handling for Android versions below
 * 19.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compat

open class SuppressedExceptionStrategy : kotlin.internal.PlatformImplementations() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdk = SdkIntHolder.sdkInt
        // A null SDK level means no Android Build class was found, as on a plain JVM, which is
        // treated as supporting addSuppressed directly.
        if (sdk == null || sdk >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object SdkIntHolder {
        // null when not running on Android
        @JvmField
        val sdkInt = detectSdkInt()

        private fun detectSdkInt(): Int? {
            val tmp = try {
                val field = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
                field[null] as? Int
            } catch (ignore: Throwable) {
                null
            }
            // A non-Integer or non-positive SDK_INT also yields null.
            return tmp?.takeIf { it > 0 }
        }
    }
}
