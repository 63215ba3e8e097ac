/*
 * Singleton comparator delegating to the first value's compareTo; reversing returns ReverseOrder
 * rather than wrapping it.
 */
package app.util.comparison

internal object NaturalOrder : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrder
}
