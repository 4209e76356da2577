/*
 * Compares Comparable values in ascending order using their own compareTo; reversed() returns
 * ReverseOrder.
 */
package app.ordering

import java.util.Comparator

object NaturalOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any?>> {
        return ReverseOrder
    }
}
