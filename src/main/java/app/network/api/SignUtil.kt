/*
 * sortedBy uses String order, so "B" sorts before "a". Each digest byte prints as two hex digits,
 * giving 32 characters. For example, {b=2, a=1, c=null} signs the text "a=1&b=2".
 */
package app.network.api

import java.security.MessageDigest

/**
 * Signature of a request's parameters: the non-null pairs sorted by name as "name=value" joined
 * with "&", as lower-case MD5 hex.
 */
object SignUtil {
    @JvmStatic
    fun getSignature(params: Map<String, String?>): String {
        val text = params.entries
            .filter { it.value != null }
            .sortedBy { it.key }
            .joinToString("&") { it.key + "=" + it.value }
        return MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}
