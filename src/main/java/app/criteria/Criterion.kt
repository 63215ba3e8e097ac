/*
 * A closed set of criteria: either a min/max integer range or a single integer id.
 */
package app.criteria

sealed class Criterion {

    data class Range(val min: Int, val max: Int)
        : Criterion() {
        override fun toString(): String {
            return "Range(min=$min, max=$max)"
        }
    }

    data class Id(val id: Int)
        : Criterion()


}
