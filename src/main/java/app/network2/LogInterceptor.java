/*
 * Logs each HTTP exchange that passes through an OkHttp chain without changing it. Before
 * forwarding, it copies the request body into a buffer, decodes it with the declared charset or
 * UTF-8, and logs the method, URL and body under the LogInterceptor tag. After the call it buffers
 * the whole response body, decodes a clone of that buffer, logs the status code, URL and text, and
 * returns the response untouched.
 */
package app.network2;

import androidx.activity.d;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import com.drameto.common.utils.LogUtil2;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

import okio.Buffer;
import okio.BufferedSource;

public final class LogInterceptor implements Interceptor {
    /**
     * Fallback charset when a body declares none.
     */
    public final Charset utf8 = Charset.forName("UTF-8");

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Buffer buffer;
        // The chain must be a RealInterceptorChain.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        RequestBody requestBody = request.body();
        // Stays null for requests without a body, and StringBuilder then appends the text null.
        String body = null;
        if(requestBody != null) {
            buffer = new Buffer();
            // Serializes the body into memory so it can be read as text; the original RequestBody
            // object is what still goes to proceed.
            requestBody.writeTo(buffer);
            Charset charset = this.utf8;
            MediaType contentType = requestBody.contentType();
            if(contentType != null) {
                // charset(utf8) returns the media type's declared charset, or utf8 when none is
                // declared.
                charset = contentType.charset(this.utf8);
            }

            body = buffer.readString(charset);
        }

        StringBuilder requestLog = d.builderOf("\u53d1\u9001\u8bf7\u6c42:method=");
        requestLog.append(request.method());
        requestLog.append(";url\uFF1A");
        requestLog.append(request.url());
        requestLog.append(";\u8BF7\u6C42\u53C2\u6570: ");
        requestLog.append(body);
        LogUtil2.logDebugTagged("LogInterceptor", requestLog.toString());
        // The request log is written before this call, so it appears even when the call throws.
        Response response = realChain.proceed(request);
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Asking for Long.MAX_VALUE bytes makes the source pull the entire body into its buffer,
        // so a large body is held in memory.
        source.request(0x7FFFFFFFFFFFFFFFL);
        // getBuffer exposes the bytes already loaded without consuming them.
        buffer = source.getBuffer();
        String rBody = null;
        Charset charset2 = this.utf8;
        MediaType responseContentType = responseBody.contentType();
        if(responseContentType != null) {
            try {
                charset2 = responseContentType.charset(this.utf8);
            }
            catch(UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }

        // Reading the clone leaves the source's buffer intact, so the caller can still read the
        // full body; reading the buffer itself would drain it.
        Buffer clone = buffer.clone();

        rBody = clone.readString(charset2);

        LogUtil2.logDebugTagged("LogInterceptor", "\u6536\u5230\u54CD\u5E94: code:" + response.code() + "\n\u8bf7\u6c42url\uFF1A" + response.request().url() + "\n\u54CD\u5E94\u4F53\uFF1A" + "rBody=" + rBody);

        // The same response object is returned, and its body source still holds every byte.
        return response;
    }
}
