/*
 * Reads the version name from the app's own package info, or empty if there is none.
 */
package com.drameto.common.utils

import android.content.Context

object VersionUtils {
    /** The app's version name ("" when the package has none). */
    @JvmStatic
    fun getLocalVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
