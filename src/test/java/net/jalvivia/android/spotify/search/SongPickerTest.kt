package net.jalvivia.android.spotify.search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.binding4.EditProfileBinding
import app.di.EditProfileFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import backend.spotifySlowQuery
import kotlinx.coroutines.job
import spotify.search.SpotifySearchViewModel
import net.jalvivia.android.unlogged.splash.AppStart
import java.time.Duration
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.spotify.track.SpotifyTrackDetailActivity
import net.jalvivia.android.unlogged.splash.LoggedIn
import net.jalvivia.android.spotify.SpotifyStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Favourite song: the edit profile's song row opens the song picker (SEARCH_SONG);
 * a search there lists the Spotify stand-in's tracks (words typed key by key, those words' tracks whatever order the
 * searches of the keys answer in), a track opens its details, and the song
 * selected there becomes the member's favourite song on the backend and plays on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SongPickerTest {

    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        LoggedIn.close()
        SpotifyStandIn.reset()
        spotifySlowQuery = null
    }

    private fun idleUntil(condition: () -> Boolean) = LoggedIn.waitFor("waited 10 s", Duration.ofMillis(100), condition)

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun <T : Activity> open(type: Class<T>, intent: android.content.Intent): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    @Test
    fun aSongPickedInTheSearchBecomesTheFavouriteSong() {
        SpotifyStandIn.use()
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.editProfile())
        idleUntil { LoggedIn.screen(main)?.view != null }
        val screen = LoggedIn.screen(main) as EditProfileFragment

        EditProfileBinding.bind(screen.requireView()).spotify.findViewById<View>(res.R.id.img_icon1).performClick()
        val pickerStart = shadowOf(main).nextStartedActivityForResult
        val picker = open(SpotifySearchActivity::class.java, pickerStart.intent)
        // The field takes the bar's width and says what to search (it was a 21dp stub with no hint).
        val field = picker.findViewById<EditText>(res.R.id.search_input)
        idleUntil { field.width > picker.window.decorView.width / 2 }
        assertEquals(picker.getString(res.R.string.spotify_search_hint), field.hint)
        // Typed key by key, past the field's debounce, each key searches; the answer for "c" (two tracks) comes last,
        // yet the list shows the track of the field's words alone.
        spotifySlowQuery = "c"
        field.append("c")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        LoggedIn.waitFor("the search for \"c\" reaches the backend") { spotifySlowQuery == null }
        "ity rain".forEach { field.append("$it"); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) }
        val searches = ViewModelProvider(picker)[SpotifySearchViewModel::class.java].viewModelScope.coroutineContext.job
        idleUntil { searches.children.none() }
        shadowOf(Looper.getMainLooper()).idle()
        idleUntil { "City of Rain" in AppStart.texts(picker) }
        assertFalse("Night Drive" in AppStart.texts(picker))
        field.setText("sunday")
        idleUntil { picker.window.decorView.withText("Sunday Walk") != null }
        (picker.window.decorView.withText("Sunday Walk")!!.parent as View).performClick()

        val detailsStart = shadowOf(picker).nextStartedActivityForResult
        val details = open(SpotifyTrackDetailActivity::class.java, detailsStart.intent)
        details.findViewById<View>(res.R.id.select_button).performClick()
        picker.activityResultRegistry.dispatchResult(detailsStart.requestCode, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        assertTrue(picker.isFinishing)
        main.activityResultRegistry.dispatchResult(pickerStart.requestCode, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val camille = LoggedIn.member("camille@example.org")
        idleUntil { camille.documents["songs"] != null && screen.requireView().withText("Sunday Walk")?.isShown == true }
        assertEquals("4uLU6hMCjMI75M1A2tKUQC", ((camille.documents["songs"] as Map<*, *>)["favorite"] as Map<*, *>)["id"])
        assertTrue(screen.requireView().withText("Sunday Walk")?.isShown == true)
    }
}
