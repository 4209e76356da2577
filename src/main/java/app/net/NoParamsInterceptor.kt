/*
 * Strips a request down to scheme, host and encoded path when it carries the _NO_PARAMS_HEADER_
 * header, and passes any other request through unchanged.
 */
package app.net

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class NoParamsInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val no_params_header = request.headers["_NO_PARAMS_HEADER_"]
        return if (no_params_header != null) {
            val builder = HttpUrl.Builder()
                .scheme(request.url.scheme)
                .host(request.url.host)
                .encodedPath(request.url.encodedPath)
            val url = builder.build()
            // A fresh builder drops the original method, body, headers (the marker header
            // included), query and explicit port, so the request goes out as a GET.
            val newBuilder = Request.Builder().url(url)
            chain.proceed(newBuilder.build())
        } else {
            chain.proceed(request)
        }
    }
}
