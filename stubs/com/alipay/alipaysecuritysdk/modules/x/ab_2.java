// Stand-in for the Alipay security SDK's internal digest helper ab_2: a = SHA-1, b = MD5, as lowercase hex.
package com.alipay.alipaysecuritysdk.modules.x;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ab_2 {
    public static String a(byte[] content) {
        return hex("SHA-1", content);
    }

    public static String b(byte[] content) {
        return hex("MD5", content);
    }

    private static String hex(String algorithm, byte[] content) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(content)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
