/*
 * Holds the analytics label and event names for the filtered list of likes: screen display, card,
 * scammer, closed-member, message and like taps, and the empty-state display with its
 * call-to-action tap.
 */
package app.favorites.filtered

object FavoritesFilteredTracking {
    object ActivityLabels {
        const val activity = "Activity"
    }

    object ListOfLikesFilteredEvents {
        const val display = "ListOfLikesFiltered_Display"
        const val cardTap = "ListOfLikesFiltered_Card_Tap"

        const val scammerTap = "ListOfLikesFiltered_Scammer_Tap"
        const val memberClosedTap = "ListOfLikesFiltered_MemberClosedByUser_Tap"

        const val messageTap = "ListOfLikesFiltered_Message_Tap"
        const val likeTap = "ListOfLikesFiltered_Like_Tap"

        const val emptyDisplay = "ListOfLikesFiltered_Empty_Display"
        const val ctaTap = "ListOfLikesFiltered_Cta_Tap"
    }
}
