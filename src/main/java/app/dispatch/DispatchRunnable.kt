/*
 * Runnable that holds four untyped references and a kind selector, and on run casts them back to
 * do one of two jobs. Kind 0 passes a period index and period id, a LoadInfo and a LoadData to h.A
 * on the holder's outer instance. Any other kind opens the named asset through the parser's
 * context and decodes it with the url and callback, and it reports any exception to the callback
 * as a string.
 */
package app.dispatch

import android.util.Pair
import com.drameto.companion.utils.anim.vap.VapParser
import source.LoadData
import source.LoadInfo
import source.Source

class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val callback: Any?,
    @JvmField val cacheKey: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val src = target as com.google.android.exoplayer2.t_2.a_2
                val r = payload as Pair<Int, Source.PeriodId>
                val dataSpec = callback as LoadInfo
                val callback2 = cacheKey as LoadData
                src.`this$0`.h.A(r.first, r.second, dataSpec, callback2)
            }
            else -> {
                val parser = target as VapParser
                val file = payload as String
                val cb = callback as VapParser.VapCallback
                val url = cacheKey as String
                try {
                    // Decode the animation from the app's assets
                    val context = parser.context
                    // If the context, asset manager or stream is null, nothing is decoded and the
                    // callback is not called.
                    if (context != null) {
                        val assets = context.assets
                        if (assets != null) {
                            val inputStream = assets.open(file)
                            if (inputStream != null) {
                                parser.decodeFromInputStream(inputStream, url, cb, true)
                            }
                        }
                    }
                } catch (e: Exception) {
                    cb.onError(e.toString())
                }
            }
        }
    }
}
