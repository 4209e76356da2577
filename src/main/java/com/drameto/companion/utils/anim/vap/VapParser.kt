/*
 * Resolves VAP sources to local files and reports them through VapCallback. Asset and URL requests
 * are keyed by the MD5 of their location. When p_2.u accepts the key, the file from p_2.j is
 * returned at once; otherwise the work runs on a thread pool shared by all instances. URL
 * downloads go through FileDownloader, whose success path feeds decodeFromInputStream and whose
 * failure path reaches notifyError.
 */
package com.drameto.companion.utils.anim.vap

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.callback.CallbackRunnable
import app.dispatch.DispatchRunnable
import app.util.Md5Utils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import app.reflect.p_2

class VapParser(val context: Context?) {

    var cache: FileDownloader = FileDownloader()

    companion object {
        @JvmField
        val decodeCounter = AtomicInteger(0)


        // A single cached pool serves every VapParser and FileDownloader: idle threads are reused
        // and new ones are created on demand.
        private var executor: ExecutorService =
            Executors.newCachedThreadPool(VapThreadFactory.INSTANCE)
    }

    fun loadAsset(name: String, callback: VapCallback, cacheKey: String?) {
        val key = Md5Utils.getMD5String("file:///assets/$name")
        // On a cache hit, onComplete runs synchronously on the calling thread, before loadAsset
        // returns.
        if (p_2.u(key, cacheKey)) {
            callback.onComplete(p_2.j(key))
        } else {
            executor.execute(DispatchRunnable(this, name, callback, key, 1))
        }
    }

    fun decodeFromURL(url: URL, callback: VapCallback, cacheKey: String?) {
        // Without a context, the request is dropped and the callback is never called.
        if (context == null) {
            return
        }
        val key = Md5Utils.getMD5String(url.toString())
        if (p_2.u(key, cacheKey)) {
            Log.i("VapParser", ":cacheKey=$key ")
            callback.onComplete(p_2.j(key))
        } else {
            // The decoded file is named by this MD5 key, not by the caller's cacheKey, which only
            // reaches p_2.u. The cancel block returned by resume is discarded.
            cache.resume(url, UrlStreamConsumer(this, key, callback), UrlErrorConsumer(this, callback))
        }
    }

    fun decodeFromInputStream(inputStream: InputStream, cacheKey: String, callback: VapCallback,closeStream: Boolean) {
        if (context == null) {
            Log.e("VapParser", " decodeFromInputStream context 前, 无法解析 Vap 文件。")
            return
        }

        executor.execute(StreamDecodeTask(this,inputStream, callback,closeStream, cacheKey))
      }

    fun notifyError(e: Exception, callback: VapCallback) {
        val handler = Handler(Looper.getMainLooper())
        // A new main-looper Handler is made on each call, so the CallbackRunnable runs on the main
        // thread.
        handler.post(CallbackRunnable(callback, e, 7))
      }

    fun readAsBytes(inputStream: InputStream): ByteArray = ByteArrayOutputStream().use { outputStream ->
        val buff = ByteArray(2048)
        // The loop stops when read returns -1 or 0; for example, a 5000-byte stream is copied as
        // 2048, 2048 and 904 bytes. The input stream itself is not closed here.
        var read: Int

        // 当缓冲区中还有数据时，继续读取数据
        while ((inputStream.read(buff, 0, buff.size)
                .also { read = it }) > 0
        ) {
            outputStream.write(buff, 0, read)
        }

        // 返回读取的数据作为字节数组
        outputStream.toByteArray()
    }

      class FileDownloader {
          // Starts the download on the shared executor; the returned block marks it cancelled.
          fun resume(url: URL, complete: (InputStream) -> Unit, failure: (Exception) -> Unit): () -> Unit {
              val cancelled = Ref.BooleanRef()
              val cancelBlock = ResumeCancelBlock(cancelled)
              // The same flag object goes to the task and to the cancel block, so invoking the
              // block changes the flag DownloadTask holds.
              executor.execute(DownloadTask(url, failure, cancelled, complete))
              return cancelBlock
          }
      }


    interface VapCallback {
        fun onComplete(vapFile: File)
        fun onError(error: String)
    }
}
