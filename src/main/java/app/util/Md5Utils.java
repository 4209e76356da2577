/*
 * Both public methods create a fresh MessageDigest per call, so calls share no state. Each
 * hex-encodes the 16-byte digest into 32 characters.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex: of a string (cache keys) and of a file's bytes (integrity checks).
 */
public final class Md5Utils {

    public static String getMD5String(String value) {
        MessageDigest digest = newDigest();
        // Hashes the UTF-8 bytes, so the same text gives the same key on every device.
        return toHex(digest.digest(value.getBytes(StandardCharsets.UTF_8)));
    }

    /** Null when the file cannot be read. */
    public static String getFileMd5(File file) {
        MessageDigest digest = newDigest();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Streams the file in 8 KiB chunks so it is never held whole in memory. read returns
            // -1 at the end.
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            // Also covers a missing file, since FileNotFoundException is an IOException.
            return null;
        }
        return toHex(digest.digest());
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // & 0xff turns the signed byte into 0-255, and %02x pads it to two digits. Byte -1
            // gives "ff", and byte 10 gives "0a".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
