package androidx.activity

import java.io.File

/**
 * String building shared by app code, and a check that a path exists.
 */
object d {
    @JvmStatic
    fun e(a: String?, b: String?): String = a + b

    @JvmStatic
    fun g(a: String?, b: String?, c: String?): String = a + b + c

    @JvmStatic
    fun i(a: String?): StringBuilder = StringBuilder().append(a)

    @JvmStatic
    fun p(path: String): Boolean = File(path).exists()
}
