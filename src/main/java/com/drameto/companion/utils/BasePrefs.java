/*
 * Holds a SharedPreferences instance for subclasses to read and write, and offers a static helper
 * that turns a hex string into bytes.
 */
package com.drameto.companion.utils;

import android.content.SharedPreferences;

public abstract class BasePrefs {
    public final SharedPreferences prefs;

    public BasePrefs(SharedPreferences pPrefs) {
        this.prefs = pPrefs;
    }

    /**
     * Upper-cases and trims the input, then reads two characters per byte, high nibble first, so
     * "1a" becomes "1A" and yields 1*16+10 = 26. An odd length or any character outside 0-9 and
     * A-F returns null, and an empty string yields an empty array.
     */
    public static byte[] hexToBytes(String s) {
        String r = s.toUpperCase().trim();
        if (r.length() % 2 != 0) {
            return null;
        }
        byte[] buffer = new byte[r.length() / 2];
        for (int i = 0; i < r.length(); i++) {
            int ch1 = r.charAt(i);
            if (ch1 >= 48 && ch1 <= 57) {
                ch1 -= 48;
            } else {
                if (ch1 < 65 || ch1 > 70) {
                    return null;
                }
                ch1 = (ch1 - 65) + 10;
            }
            int i2 = ch1 * 16;
            i++;
            int ch2 = r.charAt(i);
            if (ch2 >= 48 && ch2 <= 57) {
                ch2 -= 48;
            } else {
                if (ch2 < 65 || ch2 > 70) {
                    return null;
                }
                ch2 = (ch2 - 65) + 10;
            }
            // i already points at the second character here, so i / 2 is the byte index: i=1
            // writes buffer[0] and i=3 writes buffer[1].
            buffer[i / 2] = (byte) (i2 + ch2);
        }
        return buffer;
    }
}
