package profile.member

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ViewFlipper
import backend.objAt
import java.time.Duration
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.spotify.SpotifyStandIn
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import res.ResourceIds

/**
 * View a member profile: the router's display intent opens profile-display/{aboId} in
 * MainActivity; the member's name and details show, the visit reaches the backend, and the bar's
 * like is held there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ProfileFullMemberFragmentTest {

    private val state = LoggedIn.state

    @After
    fun close() = LoggedIn.close()

    @Test
    fun aMembersProfileShowsHerDetailsAndTakesALike() {
        val camille = LoggedIn.member("camille@example.org")
        val louis = LoggedIn.member("louis@example.org")
        @Suppress("UNCHECKED_CAST")
        (state.referentialLists!!.objAt("me", "profile") as MutableMap<String, Any?>)["nationality"] = mapOf(
            "type" to "single", "title" to "Nationality", "values" to listOf(mapOf("id" to 1, "text" to "French"))
        )
        louis.profile["nationality"] = mapOf("type" to "single", "values" to listOf(mapOf("id" to 1)))
        louis.documents["thematic_announces"] = listOf(mapOf("type" to 1, "value" to "Learn the cello.", "is_valid" to true))
        LoggedIn.start()

        val main = LoggedIn.openMain(LoggedIn.router.displayNavigation.createDisplayIntent(louis.id.toString(), "PFP"))
        // With his answers (his nationality under "about", his hobby) under the profile's lists, and his written prompt's
        // answer under its title (which read "Fuel").
        LoggedIn.waitFor("Louis's profile is shown") { AppStart.texts(main).containsAll(listOf("Louis", "Cook, cyclist, bad at crosswords.", "French", "Cooking", "With an extra hour a day, I would", "Learn the cello.")) }
        LoggedIn.waitFor("the visit reaches the backend") { state.interactions(louis, "visits", "received").any { it.first == camille.id } }

        val like = main.findViewById<View>(R.id.profileInteractionsLike)
        LoggedIn.waitFor("the like button is enabled") { like.isEnabled }
        like.performClick()
        LoggedIn.waitFor("the like reaches the backend") { state.interactions(louis, "favorites", "received").any { it.first == camille.id } }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!like.isEnabled)

        // His profile, opened again, shows him liked: its Like stays off (it showed on again).
        val again = LoggedIn.openMain(LoggedIn.router.displayNavigation.createDisplayIntent(louis.id.toString(), "PFP"))
        LoggedIn.waitFor("Louis's profile is shown") { "Louis" in AppStart.texts(again) }
        LoggedIn.waitForQuiet()
        assertTrue(!again.findViewById<View>(R.id.profileInteractionsLike).isEnabled)
    }

    /** With the dream question served on (live_24_dream_matching_senior, with its list), his dream shows among his answers. */
    @Test
    fun withTheDreamOnHisDreamShowsAmongHisAnswers() {
        LoggedIn.serve("live_24_dream_matching_senior")
        @Suppress("UNCHECKED_CAST")
        (state.referentialLists!!.objAt("me", "profile") as MutableMap<String, Any?>)["dream"] = mapOf(
            "type" to "multi", "title" to "Dream", "values" to listOf(mapOf("id" to 1, "text" to "Travel"), mapOf("id" to 2, "text" to "A house"))
        )
        val louis = LoggedIn.member("louis@example.org")
        louis.profile["dream"] = mapOf("type" to "multi", "values" to listOf(mapOf("id" to 2)))
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.displayNavigation.createDisplayIntent(louis.id.toString(), "PFP"))
        LoggedIn.waitForTexts(main, "Louis", "Cooking", "A house")
    }

    /** The bar's message button opens the conversation with her (inbox/thread), with the profile's origin. */
    @Test
    fun theMessageButtonOpensTheConversationWithHer() {
        LoggedIn.start()
        val louis = LoggedIn.member("louis@example.org")
        val main = LoggedIn.openMain(LoggedIn.router.displayNavigation.createDisplayIntent(louis.id.toString(), "PFP"))
        LoggedIn.waitFor("Louis's profile is shown") { "Louis" in AppStart.texts(main) }

        main.findViewById<View>(R.id.profileInteractionsMessage).performClick()
        var link: android.net.Uri? = null
        LoggedIn.waitFor("a screen is started") { shadowOf(main).nextStartedActivity?.data?.also { link = it } != null }
        assertEquals("/inbox/thread/${louis.id}", link!!.path)
        assertEquals("PFP", link!!.getQueryParameter("event_origin"))
    }

    /**
     * A member whose verification passed shows the verified badge by her name, and one who takes video calls the call
     * badge (the backend told no member's profile as verified and left her call interests out of it).
     */
    @Test
    fun aVerifiedMemberWhoTakesVideoCallsShowsBothBadges() {
        val louis = LoggedIn.member("louis@example.org")
        louis.documents["verified_profile_status"] = "ok"
        louis.documents["interests"] = listOf(mapOf("type" to "videocall", "value" to true))
        LoggedIn.serve("verified_profile")
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.displayNavigation.createDisplayIntent(louis.id.toString(), "PFP"))
        LoggedIn.waitForTexts(main, "Cook, cyclist, bad at crosswords.")

        assertTrue(main.findViewById<View>(R.id.profileFullVerifiedIcon).isShown)
        assertTrue(main.findViewById<View>(R.id.beldeRex).isShown)
    }

    /** With the profile call badge's second version served on (live_one_one_call_profile_v2), a member who takes both calls shows it, with the member's name. */
    @Test
    fun withTheCallBadgeV2OnAMemberWhoTakesBothCallsShowsIt() {
        val louis = LoggedIn.member("louis@example.org")
        louis.documents["interests"] = listOf(mapOf("type" to "videocall", "value" to true), mapOf("type" to "audiocall", "value" to true))
        LoggedIn.serve("live_one_one_call_profile_v2")
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.displayNavigation.createDisplayIntent(louis.id.toString(), "PFP"))
        LoggedIn.waitForTexts(main, "Louis accepts audio and video calls")
    }

    /**
     * Where his answers meet hers (camille: single, hiking and cinema), the profile counts their points in common, and
     * a tap on them lists the answers they share (the backend sent no similarities, and the count's words held none).
     * His three hobbies all show (their chip list was 7 px wide: only the first showed).
     */
    @Test
    fun theirPointsInCommonAreCountedAndListed() {
        val louis = LoggedIn.member("louis@example.org")
        louis.profile["marital_status"] = mapOf("type" to "single", "values" to listOf(mapOf("id" to 1)))
        louis.profile["hobbies"] = mapOf("type" to "multi", "values" to listOf(mapOf("id" to 1), mapOf("id" to 3), mapOf("id" to 5)))
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.displayNavigation.createDisplayIntent(louis.id.toString(), "PFP"))
        LoggedIn.waitForTexts(main, "2 points in common", "Cooking", "Hiking", "Cinema")
        LoggedIn.tapText(main.window.decorView, "2 points in common")
        LoggedIn.waitForTexts(main, "Hiking, Cinema")
    }

    /**
     * Play a song from a profile: his favourite song shows with its artist and, the track having no cover, the
     * cover placeholder of the track page and the song search; play starts its preview.
     */
    @Test
    fun hisFavouriteSongShowsAndPlays() {
        SpotifyStandIn.use()
        val preview = "https://p.scdn.co/mp3-preview/4uLU6hMCjMI75M1A2tKUQC"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(preview), ShadowMediaPlayer.MediaInfo(30_000, 0))
        val louis = LoggedIn.member("louis@example.org")
        louis.documents["songs"] = mapOf("favorite" to mapOf("id" to "4uLU6hMCjMI75M1A2tKUQC", "type" to "spotify"))
        LoggedIn.start()
        try {
            val main = LoggedIn.openMain(LoggedIn.router.displayNavigation.createDisplayIntent(louis.id.toString(), "PFP"))
            LoggedIn.waitForTexts(main, "Sunday Walk", "The Hikers")
            val card = main.findViewById<View>(R.id.spotify_player).parent as View
            assertEquals(0xFFE0E0E0.toInt(), (card.findViewById<View>(R.id.cover_image).background as? ColorDrawable)?.color)
            val flipper = main.findViewById<ViewFlipper>(ResourceIds.Id.spotify_player_flipper)
            main.findViewById<View>(ResourceIds.Id.spotify_player_play).performClick()
            LoggedIn.waitFor("the preview plays", Duration.ofMillis(20)) { flipper.currentView == main.findViewById(ResourceIds.Id.spotify_player_pause) }
        } finally {
            SpotifyStandIn.reset()
        }
    }

    /**
     * His voice prompt's PLAY, tapped as a finger does, plays it (the button then says STOP), and the
     * voice card's ADD opens the choice of prompts to record (both were 8 px squares). At a phone's size.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun hisVoicePromptPlaysAndTheCardsAddOpensTheChoiceOfPrompts() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(12_000, 0) }
        val louis = LoggedIn.member("louis@example.org")
        LoggedIn.start()
        locator.ServiceLocator.get(remoteconfig.RemoteConfig::class.java).setOverrides("feature-flip", mapOf("audio_on_profile" to true))
        val main = LoggedIn.openMain(LoggedIn.router.displayNavigation.createDisplayIntent(louis.id.toString(), "PFP"))
        fun View.all(): List<View> = listOf(this) + if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()
        fun shown(id: Int) = main.window.decorView.all().firstOrNull { it.id == id && it.isShown && it.width > 0 }
        LoggedIn.waitFor("his voice prompt shows") { shown(app.R.id.playStopButton)?.isEnabled == true }
        fun tap(id: Int) = shown(id)!!.also {
            it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            LoggedIn.finger(it)
        }
        val play = tap(app.R.id.playStopButton)
        LoggedIn.waitFor("it plays", Duration.ofMillis(20)) { play.contentDescription == main.getString(app.R.string.audio_prompt_stop_content_description) }
        tap(app.R.id.icon_image)
        fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        LoggedIn.waitFor("the choice of prompts shows") { fragments(main.supportFragmentManager).any { it is app.lorvilix.LorviLixDialogFragment } }
    }

    /** His header's zoom opens his gallery (profile-viewer/{aboId}) on his photos, with the bar whose like reaches the backend. */
    @Test
    fun hisPhotoOpensHisGalleryWhereHeCanBeLiked() {
        val camille = LoggedIn.member("camille@example.org")
        val louis = LoggedIn.member("louis@example.org")
        louis.photos += listOf("photo-1", "photo-2").map { backend.Photo(it, louis.id, "portrait", ByteArray(10), "image/jpeg", state.now()) }
        LoggedIn.start()
        val profile = LoggedIn.openMain(LoggedIn.router.displayNavigation.createDisplayIntent(louis.id.toString(), "PFP"))
        LoggedIn.waitForTexts(profile, "Louis")
        profile.findViewById<View>(R.id.zoomImageView).performClick()
        val link = shadowOf(profile).nextStartedActivity
        assertEquals("/profile-viewer/${louis.id}", link.data!!.path)

        val main = LoggedIn.openMain(link)
        val gallery = LoggedIn.screen(main) as app.di.ProfileViewerFragment
        val pictures = androidx.lifecycle.ViewModelProvider(gallery)[app.di.ProfileGalleryViewModel::class.java].pictures
        LoggedIn.waitFor("his two photos are in the gallery") { (pictures.value as? app.editprofile.GalleryState.Loaded)?.gallery?.pictures?.size == 2 }
        val like = main.findViewById<View>(R.id.profileInteractionsLike)
        LoggedIn.waitFor("the like button is enabled") { like.isEnabled }
        like.performClick()
        LoggedIn.waitFor("the like reaches the backend") { state.interactions(louis, "favorites", "received").any { it.first == camille.id } }
    }

    /**
     * His info bar tells how far he lives from her (Nantes from Lyon, in the test locale's miles): the backend sent no
     * coordinates of the members' places, so no distance showed, and its words held no place for the distance.
     */
    @Test
    fun hisDistanceFromHerShows() {
        val louis = LoggedIn.member("louis@example.org")
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.displayNavigation.createDisplayIntent(louis.id.toString(), "PFP"))
        LoggedIn.waitForTexts(main, "Louis", "More than 100 miles away")
    }
}
