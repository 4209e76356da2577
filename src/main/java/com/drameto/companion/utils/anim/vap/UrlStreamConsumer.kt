/*
 * Success callback for a URL download that passes the stream to decodeFromInputStream with
 * closeStream false, so the decode task leaves the stream open.
 */
package com.drameto.companion.utils.anim.vap

import java.io.InputStream

class UrlStreamConsumer(
    private val parser: VapParser,
    private val cacheKey: String,
    private val callback: VapParser.VapCallback
) : (InputStream) -> Unit {

    override fun invoke(inputStream: InputStream) {
        parser.decodeFromInputStream(inputStream, cacheKey, callback,false )
    }
}
