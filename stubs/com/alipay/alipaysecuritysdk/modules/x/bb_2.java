// Stand-in for the Alipay security SDK's internal string check bb_2: b tells whether a string is null or blank.
package com.alipay.alipaysecuritysdk.modules.x;

public final class bb_2 {
    public static boolean b(String s) {
        return s == null || s.trim().length() == 0;
    }
}
