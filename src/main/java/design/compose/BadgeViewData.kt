package design.compose

/**
 * Label may be null, and it is the only field.
 */
data class BadgeViewData(
	val label: String? = null
)
