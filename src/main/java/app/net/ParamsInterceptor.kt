/*
 * Signs outgoing OkHttp requests when extraParams is non-empty. It merges the request's query and
 * body parameters, adds a millisecond timestamp, computes a signature over them, and attaches the
 * ticket and uid as headers. Extra params, plus device id and app version once the stored flag
 * allows, go into a rebuilt form body for form POSTs and into the query string otherwise.
 * newRequest runs under the instance lock, and formBodyRead carries the body-kind decision from
 * the body scan to the final rebuild within one call.
 */
package app.net

import android.content.pm.PackageManager
import android.text.TextUtils
import app.cache.UserCache
import app.network.api.SignUtil
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.NightApplication
import com.drameto.companion.utils.DeviceIdProvider
import com.drameto.companion.utils.PrefsUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.MultipartBody
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset
import java.util.HashMap

/**
 * extraParams is shared and mutated in place: deviceId and appVersion are written into it, so
 * every later request carries them too.
 */
class ParamsInterceptor(@JvmField var extraParams: MutableMap<String, String?>?) : Interceptor {
    @JvmField
    var formBodyRead = false

    // OkHttp calls this from several threads at once: the shared extraParams and formBodyRead are touched by one
    // call at a time while its request is built; the requests themselves still go out together.
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(synchronized(this) { newRequest(chain) })

    private fun newRequest(chain: Interceptor.Chain): Request {
        val oldRequest = chain.request()
        // Reset on every call. It becomes true only when a non-form body is read as text or is
        // multipart, which moves the signature from the body into the query string.
        formBodyRead = false
        // With no extra params the request passes through unsigned, with no timestamp, sign or
        // headers added.
        if (extraParams == null || extraParams!!.isEmpty()) {
            return oldRequest.newBuilder().build()
        }
        // The stored flag defaults to true; device id and version are added only once it has been
        // stored as false.
        val no_agree_privacy_policy = PrefsUtils.getValue("no_agree_privacy_policy", true)
        if (no_agree_privacy_policy != null && !(no_agree_privacy_policy as Boolean)) {
            extraParams!!["deviceId"] = DeviceIdProvider.getDeviceId(NightApplication.getAppContext().applicationContext)
            val ctx = NightApplication.getAppContext().applicationContext
            // 版本名缓存在静态字段中，首次从 PackageManager 读取
            val versionName: String?
            if (!TextUtils.isEmpty(com.bumptech.glide.f.b)) {
                versionName = com.bumptech.glide.f.b
            } else {
                try {
                    com.bumptech.glide.f.b = ctx.applicationContext.packageManager
                        .getPackageInfo(ctx.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    // If the package lookup fails, the cached version stays unset and appVersion
                    // is written as that unset value.
                    e.printStackTrace()
                }
                versionName = com.bumptech.glide.f.b
            }
            extraParams!!["appVersion"] = versionName
        }
        val params = HashMap<String, String?>()
        val paramsBuilder = FormBody.Builder()
        // Query parameters are collected first, so form fields with the same name overwrite them
        // in the signed map.
        if (oldRequest.method == "POST") {
            for (i in 0 until oldRequest.url.querySize) {
                // 设置参数名字&值
                params[oldRequest.url.queryParameterName(i)] = oldRequest.url.queryParameterValue(i)
            }
            val sourceForm = oldRequest.body
            if (sourceForm != null) {
                //如果已经是FormBody的实例，从源请求中添加所有参数
                if (sourceForm is FormBody) {
                    for (i in 0 until sourceForm.size) {
                        val name = sourceForm.name(i)
                        val value = sourceForm.value(i)
                        params[name] = value
                    }
                    // Null values and empty names are skipped when copying into the new form body.
                    for (key in params.keys) {
                        if(!TextUtils.isEmpty(key))if(params[key]!= null)
                            paramsBuilder.add(key, params[key]!!)
                    }
                    // Extra params are appended after the request's own fields, so a name present
                    // in both appears twice in the form.
                    for (key in extraParams!!.keys) {
                        if(!TextUtils.isEmpty(key))if(extraParams!![key]!= null)
                            paramsBuilder.add(key, extraParams!![key]!!)
                    }
                } else if (sourceForm is MultipartBody) {
                    // Multipart fields are not parsed: they stay out of the signature and the body
                    // is sent unchanged.
                    formBodyRead = true
                } else {
                    try {
                        formBodyRead = true
                        val buffer = Buffer()
                        sourceForm.writeTo(buffer)
                        //注意，调用此方法会把当前流的卸空
                        val charset = Charset.forName("UTF-8")
                        val readString: String = buffer.readString(charset)
                        val oldParams2 = HashMap<String, String>()
                        // Splits a text body on '&' and then at the first '=': "x=1&y=2" gives x=1
                        // and y=2, trailing empty pieces are dropped, and an empty body adds
                        // nothing. A piece without '=' makes substring throw before putAll runs,
                        // so no body values are signed.
                        readString.takeIf { it.isNotEmpty() }?.split("&")?.dropLastWhile { it.isEmpty() }?.forEach {
                            oldParams2[it.substring(0, it.indexOf("="))] = it.substring(
                                it.indexOf("=") + 1, it.length
                            )
                        }
                        params.putAll(oldParams2)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            for (i in 0 until oldRequest.url.querySize) {
                params[oldRequest.url.queryParameterName(i)] = oldRequest.url.queryParameterValue(i)
            }
        }
        val uid = UserCache.getCurrentUid()
        val ticket = UserCache.getTicket()
        val sb = StringBuilder()
        sb.append(System.currentTimeMillis())
        val timestamp = sb.toString()
        params["pub_timestamp"] = timestamp
        // Both ticket names are removed before signing, so the signature is computed without them;
        // the ticket is sent as a header instead.
        params.remove("ticket")
        params.remove("pub_ticket")
        var sign = ""
        try {
            // A signing failure is only printed and leaves sign empty; the request still goes out.
            sign = SignUtil.getSignature(params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtil2.logDebugTagged("TAG", "ParamsInterceptor: uid=$uid")
        val newHeaderBuilder = oldRequest.headers.newBuilder()
        // Headers.Builder.add appends, so any existing pub_ticket or pub_uid header is kept
        // alongside the new one.
        newHeaderBuilder.add("pub_ticket", ticket)
        newHeaderBuilder.add("pub_uid", uid)
        val newHeaders = newHeaderBuilder.build()
        val newUrlBuilder = oldRequest.url.newBuilder()
            .scheme(oldRequest.url.scheme)
            .host(oldRequest.url.host)
        // A POST whose body is rebuilt as a form carries the timestamp and sign as form fields. Every
        // other request carries them in the query string, along with the extra params.
        if (oldRequest.method == "POST" && !formBodyRead) {
            paramsBuilder.add("pub_timestamp", timestamp)
            paramsBuilder.add("pub_sign", sign)
        } else {
            // Extra params are appended to the original query, which is kept as it was.
            for (entry in extraParams!!.entries) {
                newUrlBuilder.addQueryParameter(entry.key, entry.value)
            }
            newUrlBuilder.addQueryParameter("pub_timestamp", timestamp)
            newUrlBuilder.addQueryParameter("pub_sign", sign)
        }
        // The original body is reused unless it was rebuilt as a form. A POST with no body leaves
        // formBodyRead false, so it gets a form body holding only pub_timestamp and pub_sign,
        // without the extra params.
        val request = oldRequest.newBuilder()
        // 产生新的 Request
        val newRequest = request
                .method(oldRequest.method, if (oldRequest.method == "POST" && !formBodyRead)
                    paramsBuilder.build() else oldRequest.body)
                .headers(newHeaders)
                .url(newUrlBuilder.build())
                .build()
        return newRequest
    }
}
