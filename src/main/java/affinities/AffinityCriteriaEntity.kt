/*
 * One affinity field, with shared answers and optional per-member differing answers.
 */
package affinities

data class AffinityCriteriaEntity(
        val field: String,
        val identicalAnswers: List<Int> = listOf(),
        val differentAnswers: AffinityDifferentAnswers? = null
)
