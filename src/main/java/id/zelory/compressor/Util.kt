/*
 * Copies the source into a compressor folder in the cache, overwriting any file of the same name.
 * It then runs the consumer on that copy before returning it.
 */
package id.zelory.compressor

import android.content.Context
import callback.BitmapConsumer
import java.io.File

/** Copies the file into the cache, lets the consumer work on the copy and returns it. */
internal fun compressor(consumer: BitmapConsumer<File>, context: Context, file: File): File {
    val result = File(context.cacheDir, "compressor" + File.separator + file.name)
    file.copyTo(result, true)
    consumer(result)
    return result
}
