/*
 * Process-wide in-memory string map held in a static ConcurrentHashMap, keyed by prefix + "_" +
 * key. Reads give "" rather than null, and writes report success as a boolean.
 */
package com.alipay.alipaysecuritysdk.modules.x;

import java.util.concurrent.ConcurrentHashMap;

public final class av {

    private static ConcurrentHashMap<String, String> a = new ConcurrentHashMap<>();

    public static String a(String prefix, String key) {
        // A key flagged by bb_2.b reads as "".
        if (bb_2.b(key)) {
            return "";
        }
        try {
            String value = a.get(b(prefix, key));
            if (value == null) {
                value = "";
            }
            return value;
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * A null or empty prefix falls back to a fixed default. Prefix "p" with key "k" gives "p_k";
     * prefix "a_b" with key "c" and prefix "a" with key "b_c" both give "a_b_c".
     */
    private static String b(String prefix, String key) {
        StringBuilder sb = new StringBuilder();
        if (prefix == null || "".equals(prefix)) {
            prefix = "alipayMaster";
        }
        sb.append(prefix);
        sb.append("_");
        sb.append(key);
        return sb.toString();
    }

    public static boolean a(String prefix, String key, String value) {
        if (bb_2.b(key)) {
            return false;
        }
        // A flagged value returns false and leaves the map unchanged.
        if (bb_2.b(value)) {
            return false;
        }
        try {
            // Overwrites any earlier value under the same composite key.
            a.put(b(prefix, key), value);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }
}
