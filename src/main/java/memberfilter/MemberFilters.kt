package memberfilter

/**
 * Data class, so two filter sets with equal fields compare equal; moreCriteria defaults to empty
 * when no extra criteria apply.
 */
data class MemberFilters(
    val online: Boolean,
    val profileVerified: Boolean,
    val distance: Int,
    val ageRange: Criterion.RangeCriterion,
    val moreCriteria: Map<String, Criterion> = emptyMap(),
    val place: Place,
    val extendedMode: Boolean
) {

    /**
     * Sealed, so a when over a criterion covers IdCriterion and RangeCriterion without an else.
     */
    sealed class Criterion {
        data class IdCriterion(
            val ids: List<Int>
        ) : Criterion()

        data class RangeCriterion(
            val min: Int,
            val max: Int
        ) : Criterion()
    }
}
