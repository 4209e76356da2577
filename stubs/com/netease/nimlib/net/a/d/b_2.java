// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use (an HTTP response callback).
package com.netease.nimlib.net.a.d;

public class b_2 {
    public interface a_2 {
        void onResponse(String response, int code, Throwable error);
    }
}
