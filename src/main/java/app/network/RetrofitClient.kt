/*
 * Builds an OkHttpClient and a Retrofit instance for each construction. Caller interceptors are
 * added first, then a LogInterceptor, followed by fixed timeouts and an optional hostname
 * verifier. Retrofit then uses this client, a Gson converter with a fixed date format that writes
 * null fields, and RxJava2 call adapters.
 */
package app.network

import android.content.Context
import app.network2.LogInterceptor
import com.google.gson.GsonBuilder
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitClient(baseUrl: String, interceptors: MutableList<Interceptor>, verifier: HostnameVerifier?) {

    /**
     * Uses a localhost base URL, no extra interceptors and OkHttp's default hostname verification.
     */
    constructor() : this("http://localhost/", mutableListOf(), null)

    companion object {
        var instance: RetrofitClient? = null
        var context: Context? = null
        val builder = Builder()
    }

    var okHttpClient: OkHttpClient
    var retrofit: Retrofit
    /**
     * Each instance has its own builder, so interceptors added here do not leak between clients.
     */
    var clientBuilder = OkHttpClient.Builder()

    class Builder {
        var client: RetrofitClient? = null
        var context: Context? = null
        var baseUrl: String? = null
        var interceptors : ArrayList<Interceptor>? = null
        var apiFactory: ApiFactory? = null
    }

    init {

        // 日志拦截
        interceptors.forEach {
            // OkHttp runs application interceptors in the order they are added, so LogInterceptor
            // sees requests after the caller's interceptors have changed them.
            clientBuilder.addInterceptor(it)
        }
        clientBuilder.addInterceptor(LogInterceptor())

        //超时设置
        clientBuilder.readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
            .writeTimeout(60 * 1000 , TimeUnit.MILLISECONDS)
            .connectTimeout(30 * 1000 , TimeUnit.MILLISECONDS)
        //HostnameVerifier
        if(verifier!= null)
            clientBuilder.hostnameVerifier(verifier)

        okHttpClient = clientBuilder.build()

        // Dates use "yyyy-MM-dd HH:mm:ss"; serializeNulls writes null fields into request bodies
        // instead of omitting them.
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .serializeNulls()
            .create()
        retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
    }
}
