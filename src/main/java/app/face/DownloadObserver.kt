/*
 * Streams a downloaded response body to disk and reports progress through an RxJava emitter.
 * onSubscribe runs first and prepares the target path by removing an existing file or creating
 * missing parent folders. onSuccess then casts the result to an OkHttp ResponseBody and copies it
 * into a sibling ".tmp" file in 1 KB chunks, emitting a DownloadProgress after each chunk. It then
 * renames the temp file onto the target and completes the emitter. Errors from the source Single
 * are passed straight to the same emitter.
 */
package app.face

import app.download.DownloadProgress
import io.reactivex.ObservableEmitter
import io.reactivex.SingleObserver
import com.drameto.common.utils.LogUtil2
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class DownloadObserver
constructor(
    @JvmField val targetFile: File?,
    @JvmField val observer: ObservableEmitter<DownloadProgress>
) :
    SingleObserver<Any?> {

    override fun onSubscribe(d: Disposable) {
        LogUtil2.logDebugTagged("TAG", ": onSubscribe")
        // targetFile must be non-null or this throws. Parent folders are only created when no file
        // existed at the target.
        if (targetFile!!.exists()) {
            targetFile.delete()
        } else if (!targetFile.parentFile.exists()) {
            targetFile.parentFile.mkdirs()
        }
    }

    override fun onSuccess(responseBody: Any) {
        val body = responseBody as ResponseBody

        LogUtil2.logDebugTagged("TAG", ": responseBody")
        val fullPath = targetFile!!.absolutePath
        // Bytes go to "<target>.tmp", so the target path only appears through the rename after the
        // whole body is written.
        val tempFile = File("$fullPath.tmp")
        var inputStream: InputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            // An existing temp file is reused, and FileOutputStream truncates it before writing.
            if (!tempFile.exists() && !tempFile.createNewFile()) {
                observer.onError(Throwable("can not create file !"))
                return
            }
            bos = BufferedOutputStream(FileOutputStream(tempFile))
            inputStream = body.byteStream()
            if (inputStream == null) {
                observer.onError(Throwable())
                return
            }
            val buffer = ByteArray(1024)
            var len: Int
            // OkHttp reports -1 here when the length is unknown. For a 2500-byte body, the
            // progress values are 1024, 2048 and 2500.
            val contentLength = body.contentLength()
            var current: Long = 0
            while ((inputStream!!.read(buffer).also { len = it }) != -1) {
                bos.write(buffer, 0, len)
                current += len.toLong()
                observer.onNext(DownloadProgress(current, contentLength))
            }
            bos.flush()
            tempFile.renameTo(File(fullPath))
            LogUtil2.logDebugTagged("TAG", "File rename completed")
            // A final progress of (contentLength, contentLength) is sent after the rename and
            // before completion.
            observer.onNext(DownloadProgress(contentLength, contentLength))
            observer.onComplete()
        } catch (e: Exception) {
            observer.onError(e)
        } finally {
            try {
                inputStream?.close()
                bos?.close()
            } catch (e: IOException) {
                LogUtil2.logDebugTagged("TAG", "entity to bytes consumingContent error")
            }
        }
    }

    override fun onError(e: Throwable) {
        observer.onError(e)
        LogUtil2.logInfo("TAG", "e==$e")
    }
}
