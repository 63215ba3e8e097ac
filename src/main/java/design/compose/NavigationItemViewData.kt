package design.compose

import androidx.annotation.DrawableRes

/**
 * Route identifies the item for selection; a null badge shows none.
 * The badge defaults to null; the route identifies the destination.
 */
data class NavigationItemViewData(val label: String, @DrawableRes val iconResId: Int, val badge: BadgeViewData? = null, val route: String)
