/*
 * Process-wide and in memory only: walletInfo is null until set. @JvmStatic gives Java a static
 * getter and setter.
 */
package cache

import com.drameto.companion.wallet.bean.WalletInfo

/**
 * The wallet last read from /purse/query.
 */
object WalletCache {
    @JvmStatic
    var walletInfo: WalletInfo? = null
}
