/*
 * Compares Comparable values in descending order by swapping compareTo's arguments; reversed()
 * returns NaturalOrder.
 */
package app.ordering

import java.util.Comparator

object ReverseOrder : Comparator<Comparable<Any?>> {
    /**
     * Swapping instead of negating keeps the sign right when compareTo returns Int.MIN_VALUE,
     * whose negation overflows.
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any?>> {
        return NaturalOrder
    }
}
