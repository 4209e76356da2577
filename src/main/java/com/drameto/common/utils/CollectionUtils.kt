/*
 * Static helpers: a test true for null or empty collections, and the app files directory path,
 * external when available.
 */
package com.drameto.common.utils

import android.content.Context

object CollectionUtils {
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    /** The app's external files directory, or its internal one when there is no external storage. */
    @JvmStatic
    fun getStoragePath(context: Context): String =
        (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
}
