package app.profile.fulluser

import backend.Photo
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import net.jalvivia.android.user.profile.databinding.FragmentProfileUserBinding
import observe.events.EventBus
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * View my own profile: the router's default display intent opens profile-display/me in
 * MainActivity, which shows the user's own profile from the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ProfileFullUserFragmentTest {

    @After
    fun close() = LoggedIn.close()

    @Test
    fun myProfileShowsMyNameAndAnnounce() {
        LoggedIn.member("camille@example.org").documents["thematic_announces"] = listOf(mapOf("type" to 14, "value" to "The next chapter.", "is_valid" to true))
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.displayNavigation.createDefaultDisplayIntent())
        // With the age range she seeks (it read the age icon's file name), and her written prompt's answer under its title.
        val wanted = listOf("Camille", "Hiking on Sundays, cinema on Thursdays.", main.getString(app.resources.R2.string.ans_age, 18, 70).replaceFirstChar { it.titlecase() },
            "What keeps me up at night", "The next chapter.")
        LoggedIn.waitFor("not on screen: $wanted") { AppStart.texts(main).containsAll(wanted) }
        assertTrue(LoggedIn.screen(main) is ProfileFullUserFragment)
    }

    /** Back in the app her profile loads again: the photos she added meanwhile show, in the slots hidden while she had fewer. */
    @Test
    fun photosAddedMeanwhileShowWhenSheComesBack() {
        val camille = LoggedIn.member("camille@example.org")
        fun photo(id: String) = Photo(id, camille.id, "portrait", ByteArray(10), "image/jpeg", LoggedIn.state.now())
        camille.photos += listOf(photo("main"), photo("photo-1"))
        LoggedIn.start()
        lateinit var controller: ActivityController<MainActivity>
        val main = LoggedIn.openMain(LoggedIn.router.displayNavigation.createDefaultDisplayIntent()) { controller = it.setup() }
        val slotsShown = {
            (LoggedIn.screen(main) as? ProfileFullUserFragment)?.view?.let { FragmentProfileUserBinding.bind(it).profileFullContent }
                ?.run { listOf(profilePhotoOneImageView, profilePhotoTwoImageView, profilePhotoThreeImageView).map { it.isShown } }
        }
        LoggedIn.waitFor("her photo is not shown alone") { slotsShown() == listOf(true, false, false) }

        // She adds two photos meanwhile; as its upload screens do, the app drops its copy of her profile.
        synchronized(LoggedIn.state) { camille.photos += listOf(photo("photo-2"), photo("photo-3")) }
        ServiceLocator.get(EventBus::class.java)[Members::class.java].evictAll()
        controller.pause().stop().restart().resume()
        LoggedIn.waitFor("her three photos are not all shown") { slotsShown() == listOf(true, true, true) }
    }
}
