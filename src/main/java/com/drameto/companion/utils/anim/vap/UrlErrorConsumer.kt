/*
 * Failure callback for a URL download that hands the exception to the parser's notifyError for the
 * given VapCallback.
 */
package com.drameto.companion.utils.anim.vap

class UrlErrorConsumer(
    private val parser: VapParser,
    private val callback: VapParser.VapCallback
) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        parser.notifyError(exception, callback)
    }
}
