/*
 * Display state for filters; only the age-range text has no default.
 */
package filters

data class FiltersViewData(
    val relationship: Boolean = false,
    val age: Boolean = false,
    val ageRangeDescription: String,
    val country: Boolean = false,
    val photo: Boolean = false
)
