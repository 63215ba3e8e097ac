/*
 * Holds the default filter values built by toDefaultFilters, where online, profile-verified and
 * extended mode are always false. Each getter returns its property unchanged, giving method-style
 * accessors next to the property ones.
 */
package memberfilter

/**
 * Defaults from the server payload. Unlike MemberFilters it has no moreCriteria.
 */
data class DefaultFilters(
    val online: Boolean,
    val profileVerified: Boolean,
    val distance: Int,
    val ageRange: MemberFilters.Criterion.RangeCriterion,
    val place: Place,
    val extendedMode: Boolean
){

    fun isOnline(): Boolean = online
    fun isProfileVerified(): Boolean = profileVerified
    fun getDistanceValue(): Int = distance
    fun getAgeRangeValue(): MemberFilters.Criterion.RangeCriterion = ageRange
    fun getPlaceValue(): Place = place
    fun isExtendedMode(): Boolean = extendedMode
}
