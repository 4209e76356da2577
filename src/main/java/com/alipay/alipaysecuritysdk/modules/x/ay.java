/*
 * Reads a whole file into a byte array. It returns null when bb_2.b flags the path, when
 * androidx.activity.d.fileExists rejects it, or when reading fails.
 */
package com.alipay.alipaysecuritysdk.modules.x;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

public final class ay {
    public static byte[] a(String path) {
        if (bb_2.b(path)) {
            return null;
        }
        byte[] content = null;
        if (!androidx.activity.d.fileExists(path)) {
            return null;
        }
        try {
            InputStream input = new FileInputStream(path);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Reads in 10240-byte chunks, appending each until read returns -1.
            byte[] buffer = new byte[10240];
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            input.close();
            content = output.toByteArray();
        } catch (Exception ignored) {
        }
        // Stays null after any exception, so a partly read file yields null.
        return content;
    }
}
