/*
 * Hands every host name check to the platform's default HttpsURLConnection verifier, so hosts pass
 * exactly when that verifier passes them.
 */
package client

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * The HTTP client's host name check: the platform's default one.
 */
object DefaultClientConfig : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}
