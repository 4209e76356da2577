/*
 * concat joins two or three strings, with a null part written as the text null; builderOf starts a
 * StringBuilder, and fileExists asks the file system about a path.
 */
package androidx.activity

import java.io.File

/**
 * String building shared by app code, and a check that a path exists.
 */
object d {
    @JvmStatic
    fun concat(a: String?, b: String?): String = a + b

    @JvmStatic
    fun concat(a: String?, b: String?, c: String?): String = a + b + c

    @JvmStatic
    fun builderOf(a: String?): StringBuilder = StringBuilder().append(a)

    @JvmStatic
    fun fileExists(path: String): Boolean = File(path).exists()
}
