package inbox.conversation

import java.time.Duration
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import inbox.memberbottomsheet.MemberBottomSheet
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import androidx.core.view.children
import backend.giphyApiKey
import backend.giphySlowQuery
import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import inbox.giphy.detail.GiphyViewModelModule
import net.jalvivia.android.inboxplugin.giphy.GiphyDetailActivity
import net.jalvivia.android.inboxplugin.giphy.detail.view.GiphyMessageView
import net.jalvivia.android.inboxplugin.giphy.input.view.GiphyListView
import net.jalvivia.android.inbox.write.view.GiphyInputLayout
import backend.VideoCall
import net.jalvivia.android.inbox.thread.plugin.spotify.BlurredSpotifyTrackView
import net.jalvivia.android.spotify.track.SpotifyTrackDetailActivity
import net.jalvivia.android.inboxplugin.call.view.CallMessageCell
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import net.jalvivia.android.spotify.SpotifyStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Send a message in a conversation: the conversation link the app builds opens the
 * conversation screen in MainActivity's graph; the member reads the other member's message, types
 * an answer and sends it with the keyboard's send button; the backend holds it for the other member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MessagesScreenTest {

    private val state = LoggedIn.state
    // The main looper's clock moves on with the wait, as the device's does: delayed work runs too.
    private fun waitUntil(what: String, condition: () -> Boolean) = LoggedIn.waitFor(what, Duration.ofMillis(20), condition)
    private val camille = LoggedIn.member("camille@example.org")
    private val louis = LoggedIn.member("louis@example.org")

    @After
    fun close() {
        LoggedIn.close()
        SpotifyStandIn.reset()
        GiphyViewModelModule.apiBaseUrl = GiphyViewModelModule.GIPHY_API
        giphyApiKey = null
        giphySlowQuery = null
    }

    /** Camille opens her conversation with Louis through the link the app builds for it. */
    private fun openConversation(): MainActivity {
        state.send(louis, camille, "text", "Hello Camille, are you free on Friday?", "mail")
        // The app starts as it does for a member with a session (configuration, consent).
        assertEquals(MainActivity::class.java.name, AppStart.resolve(LoggedIn.start()))

        val main = LoggedIn.openMain(LoggedIn.router.inboxNavigation.conversation("${louis.id}", "INBOX", null, false, null, false))
        waitUntil("the conversation screen opens") { LoggedIn.screen(main) is MessagesFragment }
        assertEquals("inbox/thread/{aboId}", LoggedIn.host(main).navController.currentDestination?.route)
        waitUntil("the message is on screen") { "Hello Camille, are you free on Friday?" in AppStart.texts(main) }
        assertTrue("Louis" in AppStart.texts(main))
        return main
    }

    /** A conversation with no message yet lists, group by group, what Louis's profile answers. */
    @Test
    fun anEmptyConversationListsTheMembersAnswersByGroup() {
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.inboxNavigation.conversation("${louis.id}", "INBOX", null, false, null, false))
        waitUntil("the conversation screen opens") { LoggedIn.screen(main) is MessagesFragment }
        val texts = LoggedIn.waitForTexts(main, "Status", "Divorced", "Hobbies", "Cooking")
        assertEquals(listOf("Status", "Divorced", "Hobbies", "Cooking"), texts.takeLast(4))
    }

    /**
     * Louis writes again while Camille has the conversation open, after her answer: his message shows on his side
     * (it showed as hers, sent by the thread's id) and the backend holds it read by her.
     */
    @Test
    fun aMessageArrivingWhileTheConversationIsOpenShowsAndIsRead() {
        state.send(louis, camille, "text", "Hello Camille, are you free on Friday?", "mail")
        state.send(camille, louis, "text", "Friday suits me.", "mail")
        val main = LoggedIn.withSocketLoggedIn {
            LoggedIn.start()
            LoggedIn.openMain(LoggedIn.router.inboxNavigation.conversation("${louis.id}", "INBOX", null, false, null, false))
        }
        waitUntil("the conversation shows") { "Friday suits me." in AppStart.texts(main) }
        // The screen's loads overlap and the last to end is shown: Louis writes once they have ended.
        LoggedIn.waitForQuiet()

        state.send(louis, camille, "text", "Shall we say eight?", "mail")
        waitUntil("the message shows") { "Shall we say eight?" in AppStart.texts(main) }
        val text = main.window.decorView.cells<TextView>().single { it.text.toString() == "Shall we say eight?" }
        val row = generateSequence<android.view.View>(text) { it.parent as? android.view.View }.first { it.parent is RecyclerView }
        assertEquals(android.view.Gravity.START, row.findViewById<android.widget.LinearLayout>(app.R.id.linear).gravity and android.view.Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
        waitUntil("the backend holds the conversation read") { !state.threadWith(camille.id, louis.id)!!.unread(camille.id) }
    }

    /** Camille's own message stands on the row's end side, Louis's on its start side (every bubble filled its row). */
    @Test
    fun ownMessagesStandOnTheEndSideAndTheMembersOnTheStartSide() {
        state.send(camille, louis, "text", "Hello Louis", "mail")
        val main = openConversation()
        fun bubble(text: String): android.view.View {
            val cell = main.window.decorView.cells<TextView>().single { it.text.toString() == text }
            return generateSequence<android.view.View>(cell) { it.parent as? android.view.View }.first { it.id == R.id.main_content }
        }
        waitUntil("both messages are laid out") { listOf("Hello Louis", "Hello Camille, are you free on Friday?").all {
            main.window.decorView.cells<TextView>().any { cell -> cell.text.toString() == it && cell.width > 0 } } }

        val mine = bubble("Hello Louis")
        val row = mine.parent as android.view.View
        assertTrue("${mine.left}-${mine.right} of ${row.width}", mine.left > 0 && mine.right == row.width)
        val louis = bubble("Hello Camille, are you free on Friday?")
        assertTrue("${louis.left}-${louis.right} of ${row.width}", louis.left == 0 && louis.right < row.width)
    }

    @Test
    fun theMemberReadsTheConversationAndSendsAnAnswer() {
        val main = openConversation()

        val keyboard = main.findViewById<android.view.View>(R.id.first_keyboard)
        keyboard.findViewById<EditText>(R.id.input_edit_text).setText("Yes, dinner at eight?")
        keyboard.findViewById<ImageButton>(R.id.input_button_three).performClick()

        waitUntil("the backend holds the answer") {
            state.threadWith(camille.id, louis.id)!!.messages.last().content == "Yes, dinner at eight?"
        }
        val answer = state.threadWith(camille.id, louis.id)!!.messages.last()
        assertEquals(camille.id, answer.from)
        assertEquals(louis.id, answer.to)
        waitUntil("the answer joins the conversation and the input is emptied") {
            "Yes, dinner at eight?" in AppStart.texts(main) &&
                keyboard.findViewById<EditText>(R.id.input_edit_text).text.isEmpty()
        }
    }

    /**
     * GIFs, on the Giphy stand-in: the keyboard's GIF button opens the GIF search; two words list the matching
     * GIFs with their images, unmatched ones the panel's empty answer, a word typed key by key that word's GIFs whatever
     * order the searches of its keys answer in; a GIF tapped is sent as a "giphy" message (its
     * id), which Louis's conversation shows as the GIF, and a tap on it there opens the GIF on its own screen, the page's width.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the GIF's frames are decoded and drawn
    fun aGifFoundInTheGifSearchIsSentAndShowsInTheOtherMembersConversation() {
        GiphyViewModelModule.apiBaseUrl = "http://${BackendApplication.backend.authority}"
        giphyApiKey = AppStart.app.getString(R.string.giphy_api_key) // the key the conversation gives the GIF clients
        val keyboard = openConversation().findViewById<android.view.View>(R.id.first_keyboard)
        keyboard.findViewById<ImageButton>(R.id.input_button_one).performClick()
        val search = keyboard.findViewById<GiphyInputLayout>(R.id.giphy_layout).findViewById<EditText>(R.id.search_input)
        val panel = keyboard.findViewById<GiphyListView>(R.id.results_list)
        val results = panel.findViewById<RecyclerView>(R.id.recycler_view)
        fun shown(count: Int) = panel.displayedChild == GiphyListView.STATE_RESULTS && results.adapter!!.itemCount == count &&
            results.apply { measure(1080, 400); layout(0, 0, 1080, 400) }.children.all { (it as ImageView).drawable != null }
        waitUntil("the panel opens on the GIFs saying hello") { shown(1) }

        search.setText("purple elephant")
        waitUntil("no GIF is found") { panel.displayedChild == GiphyListView.STATE_EMPTY }
        assertEquals(AppStart.app.getString(R.string.giphy_no_result), (panel.currentView as TextView).text.toString())
        // The clear icon empties the search: back to the GIFs saying hello (it searched the hint, "Search GIPHY").
        keyboard.findViewById<android.view.View>(R.id.input_second_image).performClick()
        waitUntil("the emptied search shows the GIFs saying hello") { search.text.isEmpty() && shown(1) }
        // Typed key by key, each key searches; the answer for "danc" (no GIF) comes last, yet the field's word shows.
        giphySlowQuery = "danc"
        "danc".forEach { search.append("$it") }
        waitUntil("the search for \"danc\" reaches the backend") { giphySlowQuery == null }
        search.append("e")
        val searches = keyboard.findViewById<GiphyInputLayout>(R.id.giphy_layout).presenter.viewModelScope.coroutineContext.job
        waitUntil("every search has answered") { searches.children.none() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GiphyListView.STATE_RESULTS, panel.displayedChild)
        waitUntil("both dancing GIFs show with their images") { shown(2) }
        results.getChildAt(1).performClick()
        waitUntil("the backend holds the GIF message") { state.threadWith(camille.id, louis.id)!!.messages.last().type == "giphy" }
        assertEquals("26tPplGWjN0xLybiU", state.threadWith(camille.id, louis.id)!!.messages.last().content)

        LoggedIn.close()
        LoggedIn.loginThroughApi("louis@example.org", "louis-pass")
        AppStart.runLauncher()
        val his = LoggedIn.openMain(LoggedIn.router.inboxNavigation.conversation("${camille.id}", "INBOX", null, false, null, false))
        val gif = { his.window.decorView.cells<GiphyMessageView>().singleOrNull { it.findViewById<ImageView>(R.id.gif).drawable != null } }
        waitUntil("Louis's conversation shows the GIF") { gif() != null }
        // At the size the Giphy data gives for it (its cell was 8 px wide).
        waitUntil("the GIF shows at its size") { gif()!!.findViewById<ImageView>(R.id.gif).run { width == 200 && height == 200 } }
        // A tap plays the GIF (drawn frame by frame, as the screen does); once it has played, a tap opens it.
        val frames = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888))
        waitUntil("a tap opens the GIF once it has played") {
            gif()?.run { findViewById<ImageView>(R.id.gif).drawable.draw(frames); findViewById<android.view.View>(R.id.gifContainer).performClick() }
            shadowOf(his).peekNextStartedActivity() != null
        }
        val details = shadowOf(his).nextStartedActivity
        assertEquals(GiphyDetailActivity::class.java.name, AppStart.resolve(details))
        assertEquals("http://${BackendApplication.backend.authority}/media/26tPplGWjN0xLybiU/200.gif", details.getStringExtra("BUNDLE_GIF_URL"))
        // The GIF page shows it the page's width (it was its 200 px in the top-left corner).
        val page = AppStart.start(details)
        val image = page.findViewById<ImageView>(R.id.image_view)
        waitUntil("the GIF takes the page's width") {
            image.drawable != null && image.width == page.findViewById<android.view.View>(android.R.id.content).width && image.height == image.width
        }
    }

    /**
     * A call in the conversation: a call summary message shows as the call cell, which
     * reads how the call went from the backend (Louis called, Camille answered for 90 seconds).
     */
    @Test
    fun aCallSummaryShowsAsItsCallCell() {
        val call = VideoCall("room-42", louis.id, camille.id, false, state.now().minusSeconds(120))
        call.answered = state.now().minusSeconds(100)
        call.ended = state.now().minusSeconds(10)
        call.status = "ended"
        state.videoCalls.calls[call.id] = call
        state.send(louis, camille, "videocall", call.id, null)
        val main = openConversation()

        waitUntil("the call cell shows the call's duration") {
            AppStart.texts(main).any { it.startsWith("Call - ") }
        }
        assertTrue(main.window.decorView.cells<CallMessageCell>().isNotEmpty())
        assertTrue("room-42" !in AppStart.texts(main))
    }

    /**
     * A call in the conversation: the call cell keeps its title and tells how the call went on its bold line
     * (the bold line showed empty while the call's words took the title's place).
     */
    @Test
    fun aCallSummaryIsToldOnTheCallCellsBoldLineUnderItsTitle() {
        val call = VideoCall("room-42", louis.id, camille.id, false, state.now().minusSeconds(120))
        call.answered = state.now().minusSeconds(100)
        call.ended = state.now().minusSeconds(10)
        call.status = "ended"
        state.videoCalls.calls[call.id] = call
        state.send(louis, camille, "videocall", call.id, null)
        val main = openConversation()

        val cell = { main.window.decorView.cells<CallMessageCell>().singleOrNull() }
        waitUntil("the call cell's bold line shows the call's duration") {
            cell()?.findViewById<TextView>(R.id.subhead_strong)?.let { it.isShown && it.text.startsWith("Call - ") } == true
        }
        assertEquals("Video call", cell()!!.findViewById<TextView>(R.id.title).text.toString())
    }

    /**
     * A song in the conversation: a song message shows its track (title and artist, read
     * from the Spotify stand-in) instead of its track id; a tap opens the track's details.
     */
    @Test
    fun aSongMessageShowsItsTrackAndOpensItsDetails() {
        SpotifyStandIn.use()
        state.send(louis, camille, "spotify", "4uLU6hMCjMI75M1A2tKUQC", null)
        val main = openConversation()

        LoggedIn.waitForTexts(main, "Sunday Walk", "The Hikers", step = Duration.ofMillis(20))
        assertTrue("4uLU6hMCjMI75M1A2tKUQC" !in AppStart.texts(main))
        main.window.decorView.cells<BlurredSpotifyTrackView>().single().performClick()
        val details = shadowOf(main).nextStartedActivity
        assertEquals(SpotifyTrackDetailActivity::class.java.name, AppStart.resolve(details))
        assertEquals("Sunday Walk", details.getStringExtra("net.jalvivia.android.intent.extra.song.name"))
    }

    /**
     * Read a super message: the super message that opened the conversation shows its words in its cell
     * (the cell's text view was a frame in the layout: the conversation crashed on opening).
     */
    @Test
    fun aSuperMessageShowsItsWords() {
        state.send(louis, camille, "super_message", "You have the nicest smile", "mail")
        val main = openConversation()
        LoggedIn.waitForTexts(main, "You have the nicest smile", step = Duration.ofMillis(20))
    }

    /** The member's profile: a tap on the conversation's header opens the member's profile in a sheet. */
    @Test
    fun theHeaderOpensTheMembersProfileInASheet() {
        val conversation = LoggedIn.screen(openConversation()) as MessagesFragment
        conversation.requireView().findViewById<android.view.View>(R.id.header).performClick()

        val sheet = { conversation.childFragmentManager.fragments.filterIsInstance<MemberBottomSheet>().singleOrNull() }
        waitUntil("Louis's profile shows in the sheet") {
            sheet()?.view?.views().orEmpty().any { (it as? TextView)?.text?.toString() == louis.announce }
        }
    }

    /** The header: Louis, who holds a pass, shows the premium badge by his name. */
    @Test
    fun aMemberWithAPassShowsThePremiumBadge() {
        LoggedIn.givePass("activated", "louis@example.org")
        val conversation = LoggedIn.screen(openConversation()) as MessagesFragment
        val badge = conversation.requireView().findViewById<android.view.View>(R.id.header).findViewById<android.view.View>(R.id.card_image_two)
        waitUntil("the premium badge shows") { badge.visibility == android.view.View.VISIBLE }
    }

    /**
     * Report a member: the conversation's menu, its overflow tapped as a finger does (it shows MORE, at a finger's
     * size: it was an 8 px square), opens and offers Report, which opens the report dialog.
     */
    @Test
    fun theMenusReportItemOpensTheReportDialog() {
        val conversation = LoggedIn.screen(openConversation()) as MessagesFragment
        val toolbar = conversation.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        val more = toolbar.views().single { it is ImageView && it.drawable != null && it.drawable === toolbar.overflowIcon }
        assertTrue(minOf(more.width, more.height) >= 48 * more.resources.displayMetrics.density)
        LoggedIn.finger(more)
        assertTrue(toolbar.isOverflowMenuShowing)
        val menu = toolbar.menu
        val shown = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
        assertTrue(shown.toString(), "Report" in shown && "Menu group member" !in shown)

        menu.performIdentifierAction((0 until menu.size()).map { menu.getItem(it) }.single { it.title == "Report" }.itemId, 0)
        waitUntil("the report dialog shows its reasons") {
            (conversation.childFragmentManager.findFragmentByTag(MessagesFragment.REPORT_CONVERSATION_DIALOG_FRAGMENT_TAG)
                as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.views().orEmpty()
                .any { (it as? TextView)?.text?.toString() == "Harassment" }
        }
    }

    /**
     * Block a member: the menu's Block blocks Louis at the backend and says so in words right for him (they are
     * picked by Camille's gender); the conversation then offers Unblock in its place.
     */
    @Test
    fun theMenusBlockBlocksTheMemberAndOffersToUnblock() {
        val main = openConversation()
        val conversation = LoggedIn.screen(main) as MessagesFragment
        val menu = conversation.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        menu.performIdentifierAction(R.id.menu_block, 0)

        waitUntil("the backend holds the block") { (camille.id to louis.id) in state.blocks }
        waitUntil("the block is confirmed") { "Louis is blocked and can no longer contact you." in AppStart.texts(main) }
        waitUntil("the menu offers Unblock") { menu.findItem(R.id.menu_unblock).isVisible && !menu.findItem(R.id.menu_block).isVisible }
    }

    /** Delete a thread: the menu's Delete deletes the conversation at the backend and leaves it. */
    @Test
    fun theMenusDeleteDeletesTheConversationAndLeavesIt() {
        val main = openConversation()
        val conversation = LoggedIn.screen(main) as MessagesFragment
        conversation.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_delete, 0)

        waitUntil("the backend deletes the thread and the conversation closes") {
            state.threadWith(camille.id, louis.id) == null && (main.isFinishing || LoggedIn.screen(main) !is MessagesFragment)
        }
    }

    /**
     * A declined invitation: Louis declined camille's invitation; her conversation with him says so, with no
     * keyboard to write on (the backend replacement never told the decline it held).
     */
    @Test
    fun aDeclinedInvitationIsToldInTheConversation() {
        state.send(camille, louis, "text", "Hello Louis", "mail")
        state.decline(louis, state.threadWith(camille.id, louis.id)!!.id, null)
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.inboxNavigation.conversation("${louis.id}", "INBOX", null, false, null, false))

        LoggedIn.waitForTexts(main, "Hello Louis", "Louis has declined your invitation", step = Duration.ofMillis(20))
        assertTrue(!main.findViewById<android.view.View>(R.id.first_keyboard).isShown)
    }

    private inline fun <reified T> android.view.View.cells(): List<T> = views().filterIsInstance<T>()

    private fun android.view.View.views(): List<android.view.View> =
        listOf(this) + if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()
}
