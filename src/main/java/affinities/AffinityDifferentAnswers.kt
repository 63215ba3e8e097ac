/*
 * Differing answer values for one field: the current member's and the other member's.
 */
package affinities

data class AffinityDifferentAnswers(
        val me: List<Int> = listOf(),
        val other: List<Int> = listOf()
)
