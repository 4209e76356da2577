/*
 * A mutable bean filled from the reply. Numbers default to zero, flags to false and texts to null
 * until set.
 */
package com.drameto.companion.diamond.bean

/**
 * Reply of /withdraw/exchange2: the user's withdraw state and balance.
 */
class WithdrawInfo {
    var tips: String? = null
    var withdrawalNum: Double = 0.0
    var diamondNum: Double = 0.0
    var bindAlipay: Boolean = false
    var bindPaymentPwd: Boolean = false
    var notBoundPhone: Boolean = false
    var zxcAccount: String? = null
    var zxcAccountName: String? = null
}
