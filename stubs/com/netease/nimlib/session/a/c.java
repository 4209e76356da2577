// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.session.a;

import android.util.Pair;

import java.util.List;
import java.util.Set;

public class c {
    public static Object h(String value) {
        return value;
    }

    public static Object i(String value) {
        return value;
    }

    public static Object j(com.netease.nimlib.session.IMMessageImpl message) {
        return message;
    }

    public static Object l(c target, Pair<?, ?> pair) {
        return pair;
    }

    public static void m(c target) {
    }

    public static Object o(Set<?> set, List<?> list, Object message) {
        return message;
    }

    public static Object p(com.netease.nimlib.session.IMMessageImpl message) {
        return message;
    }
}
