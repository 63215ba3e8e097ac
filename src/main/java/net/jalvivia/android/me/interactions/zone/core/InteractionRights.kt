package net.jalvivia.android.me.interactions.zone.core

/**
 * Whether the member may see who liked them (favourites received) and who visited them.
 */
data class InteractionRights(
    val isFavouriteReceivedEnabled: Boolean,
    val isVisitReceivedEnabled: Boolean
)
