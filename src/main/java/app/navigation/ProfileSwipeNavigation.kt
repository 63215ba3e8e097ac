/*
 * Declares six swipe Intent builders. Five take only an optional profile id that defaults to null.
 * displayProfileSwipe differs because it takes a category and an optional aboId.
 */
package app.navigation

import android.content.Intent

interface ProfileSwipeNavigation {

    fun displayProfileSwipeOnline(profileId: String? = null): Intent

    fun displayProfileSwipeShuffle(profileId: String? = null): Intent

    fun displayProfileSwipeBehaviour(profileId: String? = null): Intent

    /**
     * Unlike the other variants, this one requires a category.
     */
    fun displayProfileSwipe(category: String, aboId: String? = null): Intent

    fun displayGalbeZaSelection(profileId: String? = null): Intent

    fun displayProfileSwipeFavs(profileId: String? = null): Intent
}
