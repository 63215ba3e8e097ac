package design.compose

/**
 * Route identifies the item for selection; a null badge shows none.
 */
data class NavigationItemViewData(val label: String, val iconResId: Int, val badge: BadgeViewData?, val route: String)
