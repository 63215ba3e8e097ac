package app.navigation

import android.content.Intent

/**
 * Builds the links to the activities lists (visits received, favorites received and favorites
 * sent, with their filtered variants), each also opened on one member's profile cards.
 */
interface ExternalIntents {

    fun createVisitsReceivedProfilesIntent(aboId: String): Intent

    fun createFavoritesReceivedIntent(): Intent

    fun createFavoritesReceivedFilteredProfilesIntent(aboId: String): Intent

    fun createFavoritesSentProfilesIntent(aboId: String): Intent

    fun createVisitsReceivedFilteredIntent(): Intent

    fun createFavoritesSentIntent(): Intent

    fun createFavoritesReceivedProfilesIntent(aboId: String): Intent

    fun createFavoritesReceivedFilteredIntent(): Intent

    fun createVisitsReceivedIntent(): Intent

    fun createVisitsReceivedFilteredProfilesIntent(aboId: String): Intent
}
