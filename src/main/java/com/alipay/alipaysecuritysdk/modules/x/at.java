/*
 * Two synchronized static helpers that write and read one value under a key in a named store
 * through au. A write converts the value with z_2.a(z_2.a(), value) before storing it, and a read
 * passes the stored string to z_2.b with the same z_2.a() argument. Any Throwable is handed to
 * ah.a with a fixed tag and swallowed.
 */
package com.alipay.alipaysecuritysdk.modules.x;

import android.content.Context;

import java.util.HashMap;

public final class at {

    /**
     * Does nothing when the context is null or when bb_2.b is true for name or key; both methods
     * lock the class, so a write and a read never interleave.
     */
    public static synchronized void a(Context context, String name, String key, String value) {
        if (!bb_2.b(name)) {
            if (!bb_2.b(key)) {
                if (context != null) {
                    try {
                        String stored = z_2.a(z_2.a(), value);
                        HashMap<String, String> values = new HashMap<>(1);
                        values.put(key, stored);
                        au.a(context, name, values);
                    } catch (Throwable e) {
                        ah.a("SEC_SDK-tool", e);
                    }
                }
            }
        }
    }

    public static synchronized String a(Context context, String name, String key) {
        if (context != null) {
            if (!bb_2.b(name)) {
                if (!bb_2.b(key)) {
                    try {
                        String stored = au.a(context, name, key, "");
                        // The read defaults to "", and a stored value that bb_2.b flags gives null
                        // without calling z_2.b.
                        if (bb_2.b(stored)) {
                            return null;
                        }
                        return z_2.b(z_2.a(), stored);
                    } catch (Throwable e) {
                        ah.a("SEC_SDK-tool", e);
                    }
                }
            }
        }
        // Reached for a null context, a flagged name or key, or any Throwable.
        return null;
    }
}
