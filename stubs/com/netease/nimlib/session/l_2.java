// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.session;

import android.util.Pair;

public class l_2 {
    public static Object b(String sessionId, Object message) {
        return message;
    }

    public static Object f(Object message) {
        return message;
    }

    public static Object g(Object message) {
        return message;
    }

    public static Object h(Pair<?, ?> pair, Object message) {
        return message;
    }
}
