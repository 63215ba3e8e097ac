package inbox.conversation

import android.os.Looper
import android.widget.EditText
import android.widget.ImageButton
import androidx.navigation.fragment.NavHostFragment
import api.response.TokenStore
import app.navigation.AppRouter
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 28 (send a message in a conversation): the conversation link the app builds opens the
 * conversation screen in MainActivity's graph; the member reads the other member's message, types
 * an answer and sends it with the keyboard's send button; the backend holds it for the other member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MessagesScreenTest {

    private val state = BackendApplication.backend.state
    private fun member(email: String) = state.members.values.single { it.email == email }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError(what)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theMemberReadsTheConversationAndSendsAnAnswer() {
        val camille = member("camille@example.org")
        val louis = member("louis@example.org")
        ServiceLocator.get(TokenStore::class.java).setToken(state.login("camille@example.org", "camille-pass").enc)
        state.send(louis, camille, "text", "Hello Camille, are you free on Friday?", "mail")
        // The app starts as it does for a member with a session (configuration, consent).
        assertEquals(MainActivity::class.java.name, AppStart.resolve(AppStart.runLauncher()))

        val router = ServiceLocator.get(AppRouter::class.java)
        val intent = router.photoNavigation.conversation("${louis.id}", "INBOX", null, false, null, false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        waitUntil("the conversation screen opens") { host.childFragmentManager.primaryNavigationFragment is MessagesFragment }
        assertEquals("inbox/thread/{aboId}", host.navController.currentDestination?.route)
        waitUntil("the message is on screen") { "Hello Camille, are you free on Friday?" in AppStart.texts(main) }
        assertTrue("Louis" in AppStart.texts(main))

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
}
