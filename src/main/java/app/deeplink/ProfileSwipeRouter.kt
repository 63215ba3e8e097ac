/*
 * Builds profile-swipe link intents. Each method passes a path under /profile-swipe to buildLink,
 * and adds aboId as the aboId query parameter only when it is non-null; a null aboId leaves the
 * query out.
 */
package app.deeplink

import android.content.Intent
import app.navigation.ProfileSwipeNavigation

internal class ProfileSwipeRouter(base: DeepLinkRouter) :
    ProfileSwipeNavigation, DeepLinkRouter by base {

    override fun displayProfileSwipeOnline(aboId: String?): Intent =
        buildLink("/profile-swipe/online") { aboId?.let { appendQueryParameter("aboId", it) } }

    override fun displayProfileSwipeShuffle(aboId: String?): Intent =
        buildLink("/profile-swipe/shuffle") { aboId?.let { appendQueryParameter("aboId", it) } }

    override fun displayProfileSwipeBehaviour(aboId: String?): Intent =
        buildLink("/profile-swipe/behaviour") { aboId?.let { appendQueryParameter("aboId", it) } }

    /**
     * category is inserted into the path as given, so displayProfileSwipe("online", id) builds the
     * same path and query as displayProfileSwipeOnline(id).
     */
    override fun displayProfileSwipe(category: String, aboId: String?): Intent =
        buildLink("/profile-swipe/$category") { aboId?.let { appendQueryParameter("aboId", it) } }

    override fun displayGalbeZaSelection(aboId: String?): Intent =
        buildLink("/profile-swipe/supermessageselection") { aboId?.let { appendQueryParameter("aboId", it) } }

    override fun displayProfileSwipeFavs(aboId: String?): Intent =
        buildLink("/profile-swipe/potentialmutual") { aboId?.let { appendQueryParameter("aboId", it) } }
}
