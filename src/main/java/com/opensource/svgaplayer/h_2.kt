/*
 * Downloads a URL on whichever thread runs it and buffers the whole response in memory, then hands
 * it to onSuccess as a ByteArrayInputStream. Any exception is printed and passed to onError. The
 * shared cancelled flag is set from outside and checked before every read and again after the
 * loop, so a cancelled download stops early without calling onSuccess.
 */
package com.opensource.svgaplayer

import android.net.http.HttpResponseCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Objects
import kotlin.jvm.internal.Ref

class h_2(
    val fallbackCache: SVGAParser.c,
    val url: URL,
    val cancelled: Ref.BooleanRef,
    val onSuccess: (InputStream) -> Unit,
    val onError: (Exception) -> Unit
) : Runnable {
    override fun run() {
        val urlConnection: HttpURLConnection?
        try {
            // With no HTTP response cache installed, fallbackCache must be non-null;
            // requireNonNull throws otherwise, and the catch routes that to onError.
            if (HttpResponseCache.getInstalled() == null) {
                Objects.requireNonNull(fallbackCache)
            }
            // A connection that is not HTTP returns silently, calling neither callback.
            urlConnection = url.openConnection() as? HttpURLConnection ?: return
            urlConnection.connectTimeout = 20000
            urlConnection.requestMethod = "GET"
            urlConnection.connect()
            val inputStream = urlConnection.inputStream
            inputStream.use { inputStream ->
                val byteArrayOutputStream = ByteArrayOutputStream()
                byteArrayOutputStream.use { byteArrayOutputStream ->
                    val buff = ByteArray(4096)
                    while (true) {
                        if (cancelled.element) {
                            break
                        }
                        // read returns -1 at end of stream; any other count is copied as is, so
                        // short reads are handled.
                        val read = inputStream.read(buff, 0, 4096)
                        if (read == -1) {
                            break
                        }
                        byteArrayOutputStream.write(buff, 0, read)
                    }
                    if (cancelled.element) {
                        return
                    }
                    val byteArrayInputStream =
                        ByteArrayInputStream(byteArrayOutputStream.toByteArray())
                    // The stream is closed once onSuccess returns, so the callback has to consume
                    // it synchronously.
                    byteArrayInputStream.use { byteArrayInputStream ->
                        onSuccess(byteArrayInputStream)
                    }
                }
            }
        } catch (e: Exception) {
            val msg = "error: ${e.message}"
            e.printStackTrace()
            onError(e)
            return
        }
    }
}
