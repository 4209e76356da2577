/*
 * Builds the path to the app's external Documents directory, with a trailing separator, once, from
 * the application context when the companion object is first loaded.
 */
package com.drameto.companion.utils

import android.os.Environment
import com.drameto.companion.NightApplication
import java.io.File

class DocumentUtils {

    companion object {

        private val documentPath: String = run {
            val context = NightApplication.accessor.context
            val documents = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            documents?.absolutePath + File.separator
        }

        @JvmStatic
        fun checkData(data: String) {}
    }
}
