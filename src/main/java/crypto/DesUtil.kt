/*
 * Encrypts a string with single DES in ECB mode, using a key fixed in the code, and returns the
 * Base64 text without line breaks.
 */
package crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

/**
 * DES (ECB, PKCS5 padding) then Base64, the form in which passwords are sent to the server.
 */
object DesUtil {
    private const val KEY = "pwd#key8"

    @JvmStatic
    fun DESAndBase64Encrypt(text: String?): String {
        // DESKeySpec uses the first 8 bytes of the key's bytes.
        val key = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(KEY.toByteArray()))
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // Null input is encrypted as an empty string; Kotlin's toByteArray encodes as UTF-8.
        return Base64.encodeToString(cipher.doFinal((text ?: "").toByteArray()), Base64.NO_WRAP)
    }
}
