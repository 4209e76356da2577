/*
 * The constructor throws on a null baseUrl and treats null interceptors as none. create throws
 * unless the application has first stored an ApiFactory in RetrofitClient.builder.
 */
package app.network

import okhttp3.Interceptor
import javax.net.ssl.HostnameVerifier

/** Builds the app's Retrofit client; create() makes services from the factory the application set up. */
class ApiFactory(baseUrl: String?, interceptors: List<Interceptor>?, verifier: HostnameVerifier?) {
    val client = RetrofitClient(baseUrl!!, interceptors.orEmpty().toMutableList(), verifier)

    companion object {
        @JvmStatic
        fun <T> create(service: Class<T>): T = RetrofitClient.builder.apiFactory!!.client.retrofit.create(service)
    }
}
