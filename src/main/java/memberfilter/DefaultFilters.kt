package memberfilter

/**
 * Defaults from the server payload. Unlike MemberFilters it has no moreCriteria; fields are read
 * through the getters.
 */
data class DefaultFilters(
    private val online: Boolean,
    private val profileVerified: Boolean,
    private val distance: Int,
    private val ageRange: MemberFilters.Criterion.RangeCriterion,
    private val place: Place,
    private val extendedMode: Boolean
){

    fun isOnline(): Boolean = online
    fun isProfileVerified(): Boolean = profileVerified
    fun getDistanceValue(): Int = distance
    fun getAgeRangeValue(): MemberFilters.Criterion.RangeCriterion = ageRange
    fun getPlaceValue(): Place = place
    fun isExtendedMode(): Boolean = extendedMode
}
