/*
 * Singleton comparator calling compareTo on the second value, giving descending order; reversing
 * returns NaturalOrder.
 */
package app.util.comparison

internal object ReverseOrder : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrder
}
