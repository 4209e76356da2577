/*
 * Hands the password, possibly null, straight to DesUtil.DESAndBase64Encrypt.
 */
package security

import crypto.DesUtil

/**
 * Encodes the pay password for /withdraw/withDrawCash.
 */
object PasswordCodec {
    @JvmStatic
    fun encode(password: String?): String = DesUtil.DESAndBase64Encrypt(password)
}
