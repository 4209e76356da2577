/*
 * Mutable, serializable holder for an account's tokens and ids.
 */
package com.drameto.companion.user.bean

import java.io.Serializable

class AccountInfo : Serializable {
    var token_type: String? = null
    var access_token: String? = null
    var erbanNo: Long = 0
    /**
     * Defaults to the string "0", not null.
     */
    var uid: String? = "0"
    var netEaseToken: String? = null
}
