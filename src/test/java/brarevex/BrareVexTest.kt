package brarevex

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import api.response.ApiFactory
import app.audio.prompt.ElneTorFormatterImpl
import app.brarevex.BrareVexState
import app.coroutines.DispatcherProvider
import app.home.fragmentFactory
import app.navigation.AppRouter
import app.tracker.EventTracker
import audio.prompt.ElneTorParserImpl
import distance.LocaleDistanceCalculator
import distance.ResourceDistanceFormatter
import java.time.Duration
import java.util.Locale
import locator.ServiceLocator
import member.distance.GeoConverterImpl
import member.distance.MemberDistanceFormatterImpl
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import observe.events.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.pictures.ProfilePicturesParserImpl
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigProvider

/**
 * The audio game of the discover tab: the card offers two members with a voice prompt and plays
 * one; picking the member whose voice it is shows the winner card and sends the answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class BrareVexTest {

    private val state = BackendApplication.backend.state

    @Before
    fun logIn() {
        LoggedIn.login()
        ServiceLocator.get(RemoteConfig::class.java).setOverrides("feature-flip", mapOf("audio_on_profile" to true))
    }

    private fun open(): AppCompatActivity {
        val injection = ServiceLocator
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        val resources = activity.resources
        val remoteConfig = injection.get(RemoteConfigProvider::class.java)
        activity.supportFragmentManager.fragmentFactory = fragmentFactory {
            register(BrareVexFragment::class.java) {
                BrareVexFragment(
                    BrareVexViewModelFactory(
                        injection.get(DispatcherProvider::class.java), injection.get(ApiFactory::class.java),
                        injection.get(EventBus::class.java), injection.get(EventTracker::class.java), GeoConverterImpl(),
                        ProfilePicturesParserImpl(remoteConfig), ElneTorParserImpl(remoteConfig), ElneTorFormatterImpl(resources),
                        MemberDistanceFormatterImpl(ResourceDistanceFormatter(resources), LocaleDistanceCalculator(Locale.getDefault()), resources),
                    ),
                    remoteConfig, injection.get(AppRouter::class.java), injection.get(EventTracker::class.java),
                    ElneTorPlayer(activity), injection.get(EventBus::class.java)[JsonMembersBrareVex::class.java],
                )
            }
        }
        controller.setup()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BrareVexFragment::class.java, null)
            .commitNow()
        return activity
    }

    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    /** The merged semantics nodes of the card, in drawing order. */
    private fun AppCompatActivity.nodes(): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return window.decorView.composeRoot()?.semanticsOwner?.rootSemanticsNode?.let(::walk).orEmpty()
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun AppCompatActivity.waitFor(what: String, found: (List<SemanticsNode>) -> Boolean): List<SemanticsNode> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val nodes = nodes()
            if (found(nodes)) return nodes
            Thread.sleep(20)
        }
        throw AssertionError("$what not on screen: ${nodes().flatMap { it.texts() }}")
    }

    @Test
    fun pickingTheMemberWhoseVoicePlaysShowsTheWinnerCardAndSendsTheAnswer() {
        val activity = open()
        val choice = activity.waitFor("the two members") { nodes -> nodes.flatMap { it.texts() }.containsAll(listOf("Louis", "Hugo")) }
        val round = activity.supportFragmentManager.fragments.filterIsInstance<BrareVexFragment>().single()
            .let { androidx.lifecycle.ViewModelProvider(it)[BrareVexViewModel::class.java].state.value as BrareVexState.Outcome.Success }
        val voiceOf = round.members.single { it.aboId == round.aboIdForAudio }

        // The pictures are the clickable nodes without a text, in the members' order.
        val pictures = choice.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() }
        pictures[round.members.indexOf(voiceOf)].config[SemanticsActions.OnClick].action!!.invoke()

        val camille = LoggedIn.member("camille@example.org")
        activity.waitFor("the winner card and the answer") { nodes ->
            nodes.any { "You chose ${voiceOf.nickname}" in it.texts() } && "audio_game_answer" in camille.documents
        }
        val answer = camille.documents["audio_game_answer"] as Map<*, *>
        assertEquals(round.audio!!.audioId, answer["audio_id"])
        assertEquals(voiceOf.aboId.toInt(), (answer["abo_id"] as Number).toInt())
    }
}
