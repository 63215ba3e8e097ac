package design.compose

/**
 * A null label draws a dot badge instead of a count.
 */
data class BadgeViewData(
    val label: String? = null,
)
