/*
 * Worker-thread job that reads a whole stream into memory, writes the bytes to the file p_2.j
 * returns for the key, and reports that file through onComplete. Exceptions outside the inner
 * write block go to the parser's notifyError. Write failures delete the file and call onError
 * directly on this worker thread. The stream is closed at the end only when closeStream is set.
 */
package com.drameto.companion.utils.anim.vap

import java.io.FileOutputStream
import java.io.InputStream
import app.reflect.p_2

class StreamDecodeTask(
    private val parser: VapParser,
    private val stream: InputStream,
    private val callback: VapParser.VapCallback,
    private val closeStream: Boolean,
    private val cacheKey: String
) : Runnable {

    override fun run() {
        try {
            val bytes = parser.readAsBytes(stream)
            if (bytes != null) {
                val vapFile = p_2.j(cacheKey)
                try {
                    if (!vapFile.exists()) vapFile.createNewFile()
                    FileOutputStream(vapFile).write(bytes)
                    callback.onComplete(vapFile)
                } catch (e: Exception) {
                    // Deleting the file means a partly written file is not left under this key.
                    vapFile.delete()
                    callback.onError(e.toString())
                }
            } else {
                parser.notifyError(Exception("readAsBytes(inputStream) cause exception"), callback)
            }
        } catch (e: Exception) {
            parser.notifyError(e, callback)
        } finally {
            if (closeStream) stream.close()
        }
    }
}
