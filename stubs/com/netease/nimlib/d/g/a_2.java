// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use (an HTTP request whose response goes to a callback).
package com.netease.nimlib.d.g;

import org.json.JSONObject;

public class a_2 {
    public static void b(JSONObject request, com.netease.nimlib.net.a.d.b_2.a_2 callback, String content, int code,
            Throwable throwable) {
        callback.onResponse(content, code, throwable);
    }

    public static void c(a_2 target, String response, int code, Throwable error) {
    }

    public static void d(a_2 target, String response, int code, Throwable error) {
    }
}
