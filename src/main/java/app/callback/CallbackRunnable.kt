/*
 * Runnable dispatching by kind: 6 adds a finished draw's prizes to the dialog's prize cover, and
 * any other kind hands the exception's string to the VAP callback's onError.
 */
package app.callback

import com.drameto.companion.game.forevermark.ForeverMarkDialog
import com.drameto.companion.utils.anim.vap.VapParser
import com.drameto.companion.wiget.prizecover.PrizeInfo

/**
 * Posted task: [kind] picks the work, [target] is the object it works on and [arg] the value it
 * hands over.
 */
class CallbackRunnable(@JvmField val target: Any?, @JvmField val arg: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The prizes of a finished draw join the prize cover's list.
            6 -> {
                // arg must be a List of PrizeInfo; addAll places it after whatever the list
                // already holds.
                @Suppress("UNCHECKED_CAST")
                (target as ForeverMarkDialog).binding.prizeCover.prizes.addAll(arg as List<PrizeInfo>)
            }
            // A VAP load failed; the callback gets the error on the main thread.
            else -> (target as VapParser.VapCallback).onError((arg as Exception).toString())
        }
    }
}
