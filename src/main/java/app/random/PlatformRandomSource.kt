/*
 * Chooses the Random returned by defaultPlatformRandom: PlatformThreadLocalRandom when the SDK
 * level is at least 24 or cannot be read, otherwise FallbackThreadLocalRandom. The SDK level is
 * read once by reflection on android.os.Build.VERSION.SDK_INT. The suppression allows references
 * to Kotlin's internal random classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import app.compat.SuppressedExceptionStrategy
import kotlin.random.jdk8.PlatformThreadLocalRandom
import kotlin.random.Random
import kotlin.random.FallbackThreadLocalRandom

open class PlatformRandomSource : SuppressedExceptionStrategy(){


    companion object{
        private fun canUseSecureRandom(): Boolean{
            val sdk = SdkVersion.sdkInt

            // Null counts as capable, so PlatformThreadLocalRandom is also used off Android.
            return sdk == null || sdk >= 24
        }

        object SdkVersion {
            /**
             * A missing class or field, a non-Int value or a value of 0 or below all become null.
             */
            val sdkInt: Int? = try {
                Class.forName("android.os.Build\$VERSION")
                        .getField("SDK_INT")
                        .get(null).let { it as? Int }
            }
            catch (throwable: Throwable) {
                null //fallback
            }.let {
                if (it != null && it > 0) it else null
            }
        }
    }

    /**
     * Declared final, so subclasses cannot change this choice.
     */
    final override fun defaultPlatformRandom(): Random {
        return if (canUseSecureRandom()) {
            PlatformThreadLocalRandom()
        }
        else{
            FallbackThreadLocalRandom()
        }
    }
}
