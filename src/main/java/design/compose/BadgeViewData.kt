package design.compose

/**
 * Label may be null, and it is the only field. A null label draws a dot badge instead of a count.
 */
data class BadgeViewData(
	val label: String? = null
)
