/*
 * Opens a URL stream on whatever thread runs it and passes it to complete, or passes the exception
 * to failure. The shared cancelled flag is checked before opening, after opening and before
 * reporting a failure.
 */
package com.drameto.companion.utils.anim.vap

import java.io.InputStream
import java.net.URL
import kotlin.jvm.internal.Ref

/**
 * Opens [url] on the parser's executor and hands the stream to [complete]; a failure goes to
 * [failure]. Nothing is delivered once [cancelled] is set.
 */
class DownloadTask(
    private val url: URL,
    private val failure: (Exception) -> Unit,
    private val cancelled: Ref.BooleanRef,
    private val complete: (InputStream) -> Unit
) : Runnable {

    override fun run() {
        try {
            if (cancelled.element) return
            val stream = url.openStream()
            // A stream opened after cancellation is closed here; once passed to complete, closing
            // it is the callee's job.
            if (cancelled.element) {
                stream.close()
                return
            }
            complete(stream)
        } catch (e: Exception) {
            if (!cancelled.element) failure(e)
        }
    }
}
