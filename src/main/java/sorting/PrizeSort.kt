/*
 * Every sorted element must be a PrizeItemListDTO, or the cast throws ClassCastException mid-sort.
 */
package sorting

import com.drameto.companion.game.forevermark.bean.BoxGiftBeanV2

/**
 * Order of the prizes shown after a draw: the most valuable first.
 */
object PrizeSort {
    @JvmField
    val comparator: Comparator<Any?> = compareByDescending { (it as BoxGiftBeanV2.PrizeItemListDTO).platformValue }
}
