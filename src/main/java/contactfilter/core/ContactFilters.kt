package contactfilter.core

/** The age range the member searches, in years. */
data class AgeRange(val min: Int, val max: Int)

/** Which contact filters are on: only members who match them may write to the member. */
data class ContactFilters(
    val relationType: Boolean,
    val age: Boolean,
    val ageRange: AgeRange,
    val country: Boolean,
    val profilePicture: Boolean
)

data class ContactFiltersResult(val values: ContactFilters)

interface ContactFiltersRepository {
    fun getFilters(): ContactFiltersResult
}
