package app.counters.ui

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.interactions.likes.carousel.CarouselViewData
import net.jalvivia.android.interactions.likes.carousel.LikesReceivedCarouselFragment
import net.jalvivia.android.interactions.likes.ui.LikesReceivedFragment
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfig

/**
 * With the "mnm_wlm" flag on: the interactions tab's link opens the likes screen ("Who liked")
 * on its received likes, whose carousel holds the member who liked camille at the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class LikesInteractionsTest {

    @After
    fun close() = LoggedIn.close()

    @Test
    fun theInteractionsTabOpensTheLikesScreenWithTheMembersWhoLikedMe() {
        val louis = LoggedIn.member("louis@example.org")
        LoggedIn.state.interact(louis, "favorites", null, LoggedIn.member("camille@example.org"))
        LoggedIn.start()
        // The flag as the configuration fetch stores the server's feature flips.
        ServiceLocator.get(RemoteConfig::class.java).replaceValues("feature-flip", mapOf("mnm_wlm" to true))
        val main = LoggedIn.openMain(LoggedIn.router.interactionsNavigation.createIntent())

        val likes = LoggedIn.screen(main) as LikesInteractionsFragment
        val received = likes.childFragmentManager.findFragmentByTag(LikesSection.LIKES_RECEIVED.name) as LikesReceivedFragment
        val carousel = received.childFragmentManager.fragments.single() as LikesReceivedCarouselFragment
        val list = carousel.requireView().findViewById<RecyclerView>(resources.R.id.likes_carousel_list)
        LoggedIn.waitFor("the carousel is filled") { (list.adapter?.itemCount ?: 0) > 0 }
        val shown = (list.adapter as ListAdapter<*, *>).currentList
        assertEquals(listOf(louis.id.toString()), shown.map { (it as CarouselViewData.Member).aboId })
        LoggedIn.waitForTexts(main, "Likes", "Likes (1)")
    }
}
