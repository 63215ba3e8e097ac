/*
 * Wraps a comparator and swaps its arguments; reversing hands back the wrapped comparator.
 */
package app.util.comparison

internal class ReversedComparator<T>(
    val comparator: Comparator<T>
) : Comparator<T> {

    override fun compare(a: T, b: T): Int = comparator.compare(b, a)
    override fun reversed(): Comparator<T> = comparator
}
