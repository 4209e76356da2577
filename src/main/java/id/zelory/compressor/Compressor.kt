/*
 * Runs compressor with the given consumer on the IO dispatcher and returns its file; a null
 * context or file throws NullPointerException.
 */
package id.zelory.compressor

import android.content.Context
import callback.BitmapConsumer
import kotlinx.coroutines.withContext
import java.io.File
import kotlinx.coroutines.Dispatchers

object Compressor {
    @JvmStatic
    suspend fun compress(context: Context?, file: File?, consumer: BitmapConsumer<File>): File? {
        return withContext(Dispatchers.IO) {
            compressor(consumer, context!!, file!!)
        };
    }
}
