package net.jalvivia.android.ixlenor.affinity

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.endpoints.ConfigurationsApi
import api.response.ApiFactory
import app.config.RemoteConfigHelper
import app.configuration.remote.ConfigurationFetcher
import app.configuration.remote.RemoteConfigSyncImpl
import app.navigation.AppRouter
import common.ids.IdSetProvider
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.ixlenor.R
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigProvider
import remoteconfig.RemoteConfigStore

/**
 * Fill in the affinity questionnaire: the preferences link opens the questionnaire, each
 * step shows its question from the referential lists and the answer picked is saved to the
 * member's search criteria ("choose nothing" as the list's reference entry); after the last step
 * the questionnaire ends as done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class AffinityQuestionnaireTest {

    private fun idleUntil(condition: () -> Boolean) = LoggedIn.waitFor("waited 10 s", condition = condition)

    @Test
    fun eachAnswerPickedIsSavedAndTheLastOneEndsTheQuestionnaire() {
        val backend = BackendApplication.backend
        LoggedIn.login("ines@example.org", "ines-pass")
        // The splash's configuration step, which also sets the questionnaire's steps.
        val remoteConfig = ServiceLocator.get(RemoteConfigProvider::class.java)
        ConfigurationFetcher(
            ServiceLocator.get(ApiFactory::class.java).create(ConfigurationsApi::class.java),
            ServiceLocator.get(RemoteConfigHelper::class.java),
            RemoteConfigSyncImpl(remoteConfig, remoteConfig as RemoteConfigStore, { emptySet() }, ServiceLocator.get(IdSetProvider::class.java)::getIds),
            { throw it },
            { true }
        )()
        val steps = remoteConfig.getNamespace("affinity-capture").getStringSet("steps")!!.map { it.lowercase() }

        val activity = AppStart.start(ServiceLocator.get(AppRouter::class.java).preferencesNavigation.preferences()) as PeldaNiaActivity
        val titles = mutableListOf<String>()
        fun choices(step: String) = activity.supportFragmentManager.findFragmentByTag(step.uppercase())?.view?.findViewById<RecyclerView>(R.id.criteria_choice_view)
        steps.forEachIndexed { index, step ->
            if (index == 2) {
                // Back from the third step shows the second one's question (it stayed on the spinner), which leads on again.
                idleUntil { choices(step)?.childCount == 2 }
                activity.onBackPressedDispatcher.onBackPressed()
                idleUntil { activity.binding.flipper.displayedChild == 0 && choices(steps[1])?.childCount == 2 }
                choices(steps[1])!!.getChildAt(1).performClick()
            }
            idleUntil { activity.isFinishing || choices(step)?.childCount == 2 }
            val question = activity.supportFragmentManager.findFragmentByTag(step.uppercase())!!.requireView()
            titles += question.findViewById<TextView>(R.id.criteria_title).text.toString()
            assertEquals(0, activity.binding.flipper.displayedChild)
            if (step == steps.first()) {
                // "Choose nothing" is the list's reference entry (id 0), sent as that answer.
                val nothing = question.findViewById<TextView>(R.id.choose_nothing_button)
                assertEquals("it depends", nothing.text)
                nothing.performClick()
            } else {
                // The second answer of the other questions.
                question.findViewById<RecyclerView>(R.id.criteria_choice_view).getChildAt(1).performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        val member = backend.state.members.values.first { it.email == "ines@example.org" }
        idleUntil { steps.all { it in member.search } }

        assertEquals(listOf("My mornings", "After work", "My spare time", "A first date", "Holidays", "If I won the lottery", "A crush"), titles)
        assertEquals(
            steps.associateWith { mapOf("type" to "single", "values" to listOf(mapOf("id" to if (it == steps.first()) 0L else 2L))) },
            member.search.filterKeys { it in steps }
        )
        assertEquals(true, activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
