/*
 * Holds the header and subheader text of one onboarding swipe page as plain strings.
 */
package app.galbeza.onboarding

data class SwipeItemViewData(
    val header: String,
    val subHeader: String,
)
