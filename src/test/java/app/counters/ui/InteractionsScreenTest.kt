package app.counters.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import java.time.Duration
import backend.Photo
import app.galbeza.SuperMessagesListFragment
import app.navigation.AppRouter
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import app.counters.ui.InvitationsTab.*
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfig
import visits.VisitsFragment
import app.favorites.FavoritesFragment
import favorites2.ReceivedLikesFragment

/**
 * The received visits link opens the interactions screen of the logged-in host on its
 * visits tab, which lists the members the backend saw visit camille's profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class InteractionsScreenTest {

    private val state = LoggedIn.state
    private fun member(email: String) = LoggedIn.member(email)

    @After
    fun close() = LoggedIn.close()

    /**
     * Camille logs in and opens the app's [link] (from the router): MainActivity shows the interactions
     * screen on [route]; waits until [shown] is on screen. Gives the screen and the texts on screen.
     */
    private fun openInteractions(link: (AppRouter) -> Intent, route: String, shown: String): Pair<InteractionsFragment, List<String>> {
        LoggedIn.start()
        val main = LoggedIn.openMain(link(LoggedIn.router))
        assertEquals(route, LoggedIn.host(main).navController.currentDestination?.route)
        LoggedIn.waitFor("$shown is shown") { shown in AppStart.texts(main) }
        return LoggedIn.screen(main) as InteractionsFragment to AppStart.texts(main)
    }

    @Test
    fun theVisitsLinkOpensTheVisitsTabListingTheVisitors() {
        state.view(member("louis@example.org"), member("camille@example.org").id.toString())
        val (interactions, texts) = openInteractions({ it.activitiesNavigation.createVisitsReceivedIntent() }, "activities/visits/received", "Louis")
        assertTrue(interactions.childFragmentManager.findFragmentByTag(InvitationsTab.VISITS.name) is VisitsFragment)
        assertTrue(texts.toString(), "Louis" in texts)
        assertTrue(texts.toString(), "Hugo" !in texts)

        // A tap on a visitor's row opens his profile.
        val louis = member("louis@example.org").id.toString()
        LoggedIn.tapText(interactions.requireView(), "Louis")
        val profile = shadowOf(interactions.requireActivity()).nextStartedActivity.data!!
        assertEquals(listOf("profile-display", louis), profile.pathSegments.takeLast(2))

        // A tap on his row's message button opens the conversation with him.
        assertEquals("/inbox/thread/$louis", tapRowMessage(interactions, "Louis").path)
    }

    /**
     * More visitors than a page holds (24, pages of 20): scrolled to its end, the visits list loads the last page and
     * then tells it is complete (the first page's next link kept it incomplete: more was always coming).
     */
    @Test
    fun theVisitsListIsCompleteOnceItsLastPageIsLoaded() {
        val camille = member("camille@example.org")
        repeat(24) {
            val visitor = state.register(mapOf("email" to "visitor$it@example.org", "password" to "visitor-pass", "nickname" to "Visitor"),
                mapOf("gender" to "M", "gender_search" to "F", "birth_date" to "1990-01-01", "place_id" to 44109)).first
            state.view(visitor, camille.id.toString())
        }
        val (interactions, _) = openInteractions({ it.activitiesNavigation.createVisitsReceivedIntent() }, "activities/visits/received", "Visitor")
        val list = interactions.childFragmentManager.findFragmentByTag(InvitationsTab.VISITS.name)!!.requireView()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(app.R.id.listRecyclerView)
        val listModel = androidx.lifecycle.ViewModelProvider(interactions.requireActivity())[visits.received.VisitsListViewModel::class.java]
        fun shown() = (listModel.liveData.value as? app.visits.ui.VisitsState.ListState)?.memberList
        LoggedIn.waitFor("the second page is listed", Duration.ofMillis(50)) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            shown()?.members?.size == 24
        }
        assertEquals(app.member.list.MoreContentState.NONE, shown()!!.moreContentState)
    }

    /** Taps the message button (the row's first ImageButton with no id, before the like) of [name]'s row on [screen]; gives the link it started. */
    private fun tapRowMessage(screen: InteractionsFragment, name: String): android.net.Uri {
        fun buttons(view: View): List<View> = listOfNotNull(view.takeIf { it is android.widget.ImageButton && it.id == View.NO_ID && it.isShown && it.hasOnClickListeners() }) +
            ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { buttons(group.getChildAt(it)) } } ?: emptyList())
        val nameView = ArrayList<View>().also { screen.requireView().findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.first()
        buttons(generateSequence(nameView) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }).first().performClick()
        return shadowOf(screen.requireActivity()).nextStartedActivity.data!!
    }

    /** With no visitor, the visits tab shows its empty header, its button coloured by the list's theme. */
    @Test
    fun withNoVisitorTheVisitsTabShowsItsEmptyHeader() {
        val title = RuntimeEnvironment.getApplication().getString(app.R.string.visits_noresults_text_title)
        openInteractions({ it.activitiesNavigation.createVisitsReceivedIntent() }, "activities/visits/received", title)
    }

    /**
     * Above the visitors, the boost card shows the page of camille's boost state (she has a
     * photo and a boost left): its button has its word, and a tap asks the backend to start a boost.
     */
    @Test
    fun theBoostCardOfTheVisitsListStartsABoost() {
        val camille = member("camille@example.org")
        camille.photos += Photo("p1", camille.id, null, ByteArray(1), "image/jpeg", state.now())
        state.view(member("louis@example.org"), camille.id.toString())
        val word = RuntimeEnvironment.getApplication().getString(app.R.string.boost_button_available)
        val (interactions, _) = openInteractions({ it.activitiesNavigation.createVisitsReceivedIntent() }, "activities/visits/received", word)
        tapBoostCardButton(interactions, word)
        LoggedIn.waitFor("a boost is started", Duration.ofMillis(50)) { camille.boosts.any { it.status == "started" } }
    }

    /**
     * With no visitor: the empty page's boost button starts camille's boost (she has a photo
     * and a boost left), and the bottom bar's visits tab turns to the boost icon (the list broadcasts
     * the boost; the bar, still on screen, hears it).
     */
    @Test
    fun theEmptyVisitsPageStartsABoostThatTheBottomBarShows() {
        val camille = member("camille@example.org")
        camille.photos += Photo("p1", camille.id, null, ByteArray(1), "image/jpeg", state.now())
        val word = RuntimeEnvironment.getApplication().getString(app.R.string.boost_button_available)
        val (interactions, _) = openInteractions({ it.activitiesNavigation.createVisitsReceivedIntent() }, "activities/visits/received", word)
        val visitsIcon = interactions.requireActivity().findViewById<android.widget.ImageView>(app.R.id.meTabImageView)
        fun icon() = visitsIcon.drawable?.let { shadowOf(it).createdFromResId } // none until the bar has loaded
        LoggedIn.waitFor("the visits tab shows its icon", Duration.ofMillis(50)) { icon() == app.R.drawable.ic_bottom_navigation_visits }
        LoggedIn.waitForQuiet() // a bar load begun before the boost could end after the one the boost starts
        LoggedIn.tapText(interactions.requireView(), word)
        LoggedIn.waitFor("a boost is started", Duration.ofMillis(50)) { camille.boosts.any { it.status == "started" } }
        LoggedIn.waitFor("the visits tab shows the boost", Duration.ofMillis(50)) { icon() == app.R.drawable.ic_bottom_navigation_visits_boost }
    }

    /** The visits list's boost card, bound for the first time, tells the tracker it is on display. */
    @Test
    fun theBoostCardOfTheVisitsListIsTrackedAsShown() {
        val shown = LoggedIn.reported("ListOfVisits_BoostBanner_Display")
        state.view(member("louis@example.org"), member("camille@example.org").id.toString())
        val word = RuntimeEnvironment.getApplication().getString(app.R.string.boost_button_available)
        openInteractions({ it.activitiesNavigation.createVisitsReceivedIntent() }, "activities/visits/received", word)
        LoggedIn.waitFor("the boost card is tracked as shown") { "Available" in shown }
    }

    /** Taps the boost card's button (its word [word]) once the card is bound. */
    private fun tapBoostCardButton(interactions: InteractionsFragment, word: String) {
        val button = { ArrayList<View>().also { interactions.requireView().findViewsWithText(it, word, View.FIND_VIEWS_WITH_TEXT) }
            .singleOrNull { it.isShown && it.id == app.R.id.button } }
        LoggedIn.waitFor("the boost card's button", Duration.ofMillis(50)) { button() != null }
        button()!!.performClick()
    }

    /** Without a photo, the boost card asks for one first: its popup's button opens the photos screen. */
    @Test
    fun withoutPhotoTheBoostCardAsksForAPhotoFirst() {
        state.view(member("louis@example.org"), member("camille@example.org").id.toString())
        val word = RuntimeEnvironment.getApplication().getString(app.R.string.boost_button_available)
        val (interactions, _) = openInteractions({ it.activitiesNavigation.createVisitsReceivedIntent() }, "activities/visits/received", word)
        tapBoostCardButton(interactions, word)
        LoggedIn.waitFor("the photo popup", Duration.ofMillis(50)) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val addPhoto = RuntimeEnvironment.getApplication().getString(app.R.string.profile_capture_add_photo)
        LoggedIn.tapText(ShadowDialog.getLatestDialog().window!!.decorView, addPhoto)
        assertEquals(LoggedIn.router.preferencesNavigation.photos().component,
            shadowOf(interactions.requireActivity()).nextStartedActivity.component)
    }

    /** The sent likes link opens the likes tab, which lists the member camille liked at the backend. */
    @Test
    fun theSentLikesLinkListsTheMembersILiked() {
        state.interact(member("camille@example.org"), "favorites", null, member("hugo@example.org"))
        val (interactions, texts) = openInteractions({ it.activitiesNavigation.createFavoritesSentIntent() }, "activities/favorites/sent", "Hugo")
        assertTrue(interactions.childFragmentManager.findFragmentByTag(InvitationsTab.LIKES.name) is FavoritesFragment)
        assertTrue(texts.toString(), "Hugo" in texts)
        assertTrue(texts.toString(), "Louis" !in texts)
        val link = tapRowMessage(interactions, "Hugo")
        assertEquals("/inbox/thread/${member("hugo@example.org").id}", link.path)
        assertEquals("I_FAV", link.getQueryParameter("event_origin"))
    }

    /** The backend fails: the sent likes tab shows its error page (not its empty one), whose Retry lists Hugo once it answers again. */
    @Test
    fun whenTheBackendFailsTheSentLikesTabShowsItsErrorPage() {
        state.interact(member("camille@example.org"), "favorites", null, member("hugo@example.org"))
        LoggedIn.start()
        val main = LoggedIn.openFailingThenRetry(LoggedIn.router.activitiesNavigation.createFavoritesSentIntent(), Regex("GET /interactions"))
        LoggedIn.waitForTexts(main, "Hugo")
    }

    /** The received likes link opens the likes tab, which lists the member who liked camille at the backend. */
    @Test
    fun theReceivedLikesLinkListsTheMembersWhoLikedMe() {
        state.interact(member("louis@example.org"), "favorites", null, member("camille@example.org"))
        val (interactions, texts) = openInteractions({ it.activitiesNavigation.createFavoritesReceivedIntent() }, "activities/favorites/received", "Louis")
        val likes = interactions.childFragmentManager.findFragmentByTag(LIKES.name) as FavoritesFragment
        assertTrue(likes.childFragmentManager.findFragmentById(app.R.id.favorites_container) is ReceivedLikesFragment)
        assertTrue(texts.toString(), "Louis" in texts)
        assertTrue(texts.toString(), "Hugo" !in texts)

        // A tap on his row opens his profile, and likes no one (the row liked him, the like button opened the profile).
        val camille = member("camille@example.org")
        val louis = member("louis@example.org")
        LoggedIn.tapText(interactions.requireView(), "Louis")
        assertEquals(listOf("profile-display", louis.id.toString()), shadowOf(interactions.requireActivity()).nextStartedActivity?.data?.pathSegments?.takeLast(2))
        LoggedIn.waitForQuiet()
        assertFalse(state.liked(camille.id, louis.id))
        // His row's like button likes him back. Its image, a heart that turns when he is liked, and the message button's
        // show (the buttons had none: two blank buttons, liked or not).
        val name = ArrayList<View>().also { interactions.requireView().findViewsWithText(it, "Louis", View.FIND_VIEWS_WITH_TEXT) }.first()
        val row = generateSequence(name) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }
        // Louis has no photo: his row shows the placeholder (it showed nothing).
        val photo = row.findViewById<android.widget.ImageView>(members.list.R.id.simpleMemberImageView)
        LoggedIn.waitFor("his row shows the placeholder") { photo.drawable?.let { shadowOf(it).createdFromResId } == app.R.drawable.placeholder_male }
        val buttons = row.findViewById<android.view.ViewGroup>(members.list.R.id.simpleMemberInteractions)
        assertTrue((buttons.getChildAt(0) as android.widget.ImageButton).drawable != null)
        val like = buttons.getChildAt(buttons.childCount - 1) as android.widget.ImageButton
        assertTrue(like.drawable is android.graphics.drawable.StateListDrawable)
        like.performClick()
        LoggedIn.waitFor("the like reaches the backend") { state.liked(camille.id, louis.id) }
        // They like each other: his row's last button, off, tells it in its word.
        val match = RuntimeEnvironment.getApplication().getString(app.R.string.sm_status_label_mutual_match)
        LoggedIn.waitFor("his row tells the match") {
            val shown = ArrayList<View>().also { interactions.requireView().findViewsWithText(it, "Louis", View.FIND_VIEWS_WITH_TEXT) }.first()
            val group = generateSequence(shown) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }
                .findViewById<android.view.ViewGroup>(members.list.R.id.simpleMemberInteractions)
            (group.getChildAt(group.childCount - 1) as android.widget.ImageButton).let { it.contentDescription?.toString() == match && it.drawable != null && !it.isEnabled }
        }
    }

    /**
     * Likes pushed while camille is on the Me tab count on the bottom bar's likes tab; the tab opens on the likes
     * received, which are then seen: the badge goes, and the next like counts 1 (the backend counted every like ever).
     */
    @Test
    fun theLikesTabCountsTheLikesNotYetSeen() {
        val camille = member("camille@example.org")
        val main = LoggedIn.withSocketLoggedIn {
            LoggedIn.start()
            LoggedIn.openMain(LoggedIn.router.createDeepLinkIntent("/manage"))
        }
        val badge = main.findViewById<TextView>(net.jalvivia.android.bottomnavigationview.R.id.interactionsTabNotificationTextView)
        fun waitForBadge(text: String?) = LoggedIn.waitFor("the likes tab shows $text", Duration.ofMillis(20)) {
            if (text == null) !badge.isShown else badge.isShown && badge.text.toString() == text }
        LoggedIn.waitForQuiet() // a counters answer still on its way would overwrite the pushed counts
        state.interact(member("louis@example.org"), "favorites", null, camille)
        state.interact(member("hugo@example.org"), "favorites", null, camille)
        waitForBadge("2")

        main.findViewById<View>(net.jalvivia.android.bottomnavigationview.R.id.interactionsTab).performClick()
        LoggedIn.newIntent(main, shadowOf(main).nextStartedActivity)
        LoggedIn.waitForTexts(main, "Louis", "Hugo")
        waitForBadge(null)
        LoggedIn.waitForQuiet() // the list may be asked twice: a later read would see Ines's like too

        state.interact(member("ines@example.org"), "favorites", null, camille)
        waitForBadge("1")
    }

    /** The super messages link opens the super messages tab, listing the one Hugo sent. */
    @Test
    fun theSuperMessagesLinkListsTheSuperMessageReceived() {
        state.send(member("hugo@example.org"), member("camille@example.org"), "super_message", "Hello from Hugo", "mail")
        val (interactions, texts) = openInteractions({ it.inboxNavigation.messages() }, "inbox/supermessages/received", "Hello from Hugo")
        assertTrue(interactions.childFragmentManager.findFragmentByTag(SUPER_MESSAGES.name) is SuperMessagesListFragment)
        assertTrue(texts.toString(), "Hello from Hugo" in texts && "Hugo" in texts)
        // Replying opens the conversation with Hugo, from the super messages inbox.
        interactions.requireView().findViewById<View>(app.R.id.invitation_reply).performClick()
        val link = shadowOf(interactions.requireActivity()).nextStartedActivity.data!!
        assertEquals("/inbox/thread/${member("hugo@example.org").id}", link.path)
        assertEquals("GALBEZA_INBOX", link.getQueryParameter("event_origin"))
    }

    /** The super messages fail to load: the tab asks to try again (it said no invitation had come). */
    @Test
    fun whenTheBackendFailsTheSuperMessagesTabSaysSo() {
        state.send(member("hugo@example.org"), member("camille@example.org"), "super_message", "Hello from Hugo", "mail")
        BackendApplication.backend.failing = Regex("GET /inbox/threads/super_message_invitations")
        LoggedIn.start()
        LoggedIn.waitForTexts(LoggedIn.openMain(LoggedIn.router.inboxNavigation.messages()), "Please try again")
    }

    /** The visits flag takes the visits tab off the strip, with or without the merged invitations tab. */
    @Test
    fun theVisitsFlagTakesTheVisitsTabOff() {
        val remoteConfig = ServiceLocator.get(RemoteConfig::class.java)
        remoteConfig.setOverrides("feature-flip", mapOf("mnm_visits" to true))
        val tabs = buildTabInfos(remoteConfig.getNamespace("feature-flip"))
        assertEquals(listOf(SUPER_MESSAGES, INVITATIONS, LIKES), tabs.keys.toList())
        assertEquals(listOf(0, 1, 2), tabs.values.map { it.position })

        remoteConfig.setOverrides("feature-flip", mapOf("mnm_visits" to true, "h2l_merge_galbeza_invitations" to true))
        assertEquals(listOf(ALL_INVITATIONS, LIKES), buildTabInfos(remoteConfig.getNamespace("feature-flip")).keys.toList())
    }
}
