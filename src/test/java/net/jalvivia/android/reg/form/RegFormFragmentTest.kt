package net.jalvivia.android.reg.form

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.endpoints.AccountApi
import api.response.ApiFactory
import app.discover.DiscoverFragment
import cgu.CguFragment
import city.CityFragment
import dob.DobFragment
import email.EmailFragment
import java.time.Duration
import java.time.LocalDate
import kvk.KvkFragment
import locator.ServiceLocator
import name.NameFragment
import net.jalvivia.android.api.xl.services.AlgoliaPlacesServiceProvider
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.ixlenor.IxleNorActivity
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.search.AlgoliaSearchActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import optin.OptinFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import password.PasswordFragment
import regform.RegFormViewModel
import remoteconfig.RemoteConfig
import settings.alerts.ServiceOptinsStore

/**
 * Register: the landing's Sign up opens the form's first step, whose toolbar leads back to the
 * landing; a birthdate that is no date is told on its step; the whole form, walked, creates the account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class RegFormFragmentTest {

    @After
    fun close() {
        AlgoliaPlacesServiceProvider.baseUrl = AlgoliaPlacesServiceProvider.PLACES_BASE_URL
        LoggedIn.close()
    }

    /** The landing with its Sign up tapped: the activity and its nav host, on the form's first step. */
    private fun openForm(): Pair<FragmentActivity, NavHostFragment> {
        val activity = AppStart.openLanding()
        tap(activity.findViewById(app.R.id.register_button))
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
    }

    private fun tap(view: View) { view.performClick(); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun theFormsToolbarLeadsBackToTheLanding() {
        val (activity, host) = openForm()
        val form = host.childFragmentManager.primaryNavigationFragment
        assertTrue(form is RegFormFragment)

        AppStart.tapUp(form!!.requireView().findViewById(app.R.id.toolbar))

        assertEquals("unlogged/home?authCode={authCode}", host.navController.currentDestination?.route)
        assertFalse(activity.isFinishing)
    }

    /** The birthdate step tells a wrong date; typed digit by digit, a date gets its slashes (dd/MM/yyyy) and leads on. */
    @Test
    fun aWrongBirthdateIsToldOnItsStepAndTheDigitsOfADateGetTheirSlashes() {
        val (activity, host) = openForm()
        LoggedIn.tapText(activity.window.decorView, "A man")
        LoggedIn.tapText(activity.window.decorView, "Women")
        tap(activity.findViewById(app.R.id.chip_action_button))
        val step = (host.childFragmentManager.primaryNavigationFragment as RegFormFragment).childFragmentManager.fragments
            .single { it is DobFragment }.requireView()

        step.findViewById<EditText>(app.R.id.edit_text).setText("15")
        tap(step.findViewById(app.R.id.action_button))

        val errors = step.findViewById<ViewGroup>(app.R.id.content_layout)
        LoggedIn.waitFor("the wrong date told") { errors.childCount == 1 }
        // A second refusal (under 18) is told in place of the first (each one added a line).
        val first = AppStart.texts(activity).last()
        step.findViewById<EditText>(app.R.id.edit_text).setText("15/03/2020")
        tap(step.findViewById(app.R.id.action_button))
        LoggedIn.waitFor("the second refusal told") { AppStart.texts(activity).last() != first }
        assertEquals(1, errors.childCount)

        val field = step.findViewById<EditText>(app.R.id.edit_text).apply { text.clear() }
        "15031990".forEach { field.text.append(it) }
        assertEquals("15/03/1990", field.text.toString())
        tap(step.findViewById(app.R.id.action_button))
        LoggedIn.waitFor("the city step") { (host.childFragmentManager.primaryNavigationFragment as RegFormFragment).childFragmentManager.fragments.singleOrNull() is CityFragment }
        assertEquals(0, errors.childCount)
    }

    /**
     * The account service's refusals are told under their step in the step's words: a blank nickname, a blank or taken
     * e-mail, a too short password (the backend replacement answered codes that the steps' mappers don't know: "An error
     * occurred"); a step tells its latest refusal alone (each one added a line), and none once its answer is taken.
     */
    @Test
    fun theNicknameEmailAndPasswordStepsTellTheServersRefusals() {
        val (activity, host) = openForm()
        val form = host.childFragmentManager.primaryNavigationFragment as RegFormFragment
        repeat(3) { form.nextStep(); shadowOf(Looper.getMainLooper()).idle() }
        fun errors() = form.childFragmentManager.fragments.last().requireView().findViewById<ViewGroup>(app.R.id.content_layout)
        fun answer(typed: String, field: Int = app.R.id.edit_text, button: Int = app.R.id.action_button): View {
            val step = form.childFragmentManager.fragments.last().requireView()
            step.findViewById<EditText>(field).setText(typed)
            tap(step.findViewById(button))
            return step
        }
        fun told(message: Int) {
            LoggedIn.waitFor("told: ${activity.getString(message)}") { AppStart.texts(activity).last() == activity.getString(message) }
            assertEquals(1, errors().childCount)
        }
        fun takenOn(step: View, next: Class<out Fragment>) {
            LoggedIn.waitFor("the step ${next.simpleName}") { next.isInstance(form.childFragmentManager.fragments.last()) }
            assertEquals(0, step.findViewById<ViewGroup>(app.R.id.content_layout).childCount)
        }

        answer("")
        told(app.R.string.nickname_error_not_blank)
        takenOn(answer("Juliette"), EmailFragment::class.java)
        answer("")
        told(app.R.string.email_error_not_blank)
        answer("camille@example.org")
        told(app.R.string.email_error_already_exist)
        takenOn(answer("juliette@example.org"), PasswordFragment::class.java)
        answer("abc", app.R.id.password_edit_text, app.R.id.password_action_button)
        told(app.R.string.password_error_bad_length)
        takenOn(answer("Juliette2024", app.R.id.password_edit_text, app.R.id.password_action_button), OptinFragment::class.java)
    }

    /** Back leads from a step to the one before it, which shows its answer (an answered step went straight on again). */
    @Test
    fun backLeadsToThePreviousStepWithItsAnswer() {
        val (activity, host) = openForm()
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        val form = host.childFragmentManager.primaryNavigationFragment as RegFormFragment
        repeat(3) { form.nextStep(); idle() }
        fun field() = form.childFragmentManager.fragments.single().requireView().findViewById<EditText>(app.R.id.edit_text)
        fun answer(text: String, next: Class<out Fragment>) {
            field().setText(text)
            form.childFragmentManager.fragments.single().requireView().findViewById<View>(app.R.id.action_button).performClick()
            LoggedIn.waitFor("the step ${next.simpleName}") { next.isInstance(form.childFragmentManager.fragments.singleOrNull()) }
        }
        answer("Juliette", EmailFragment::class.java)
        answer("juliette@example.org", PasswordFragment::class.java)

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(form.childFragmentManager.fragments.single() is EmailFragment)
        assertEquals("juliette@example.org", field().text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(form.childFragmentManager.fragments.single() is NameFragment)
        assertEquals("Juliette", field().text.toString())
    }

    /**
     * Each answer and each way on is tapped as a finger does, at the middle of the control that shows it (a word
     * or an icon); the place picked in the place search goes back to the city step; the last step creates the
     * account at the backend, with her opt-ins, and opens the main screen, which takes the new member to her profile capture.
     */
    @Test
    fun aNewMemberWalksTheFormToHerAccountAndTheMainScreen() {
        val activity = AppStart.openLanding()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        fun step(type: Class<out Fragment>): View {
            fun current() = (host.childFragmentManager.primaryNavigationFragment as? RegFormFragment)?.childFragmentManager?.fragments?.lastOrNull()
            LoggedIn.waitFor("the step ${type.simpleName}") { type.isInstance(current()) && current()!!.view != null }
            return current()!!.requireView()
        }
        fun finger(view: View) {
            assertTrue("$view shows no word or icon", (view as? TextView)?.text?.isNotBlank() ?: ((view as ImageView).drawable != null))
            LoggedIn.finger(view)
        }
        fun finger(step: View, text: String) =
            finger(ArrayList<View>().also { step.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single { (it as TextView).text.toString() == text })
        fun answer(type: Class<out Fragment>, text: String, field: Int = app.R.id.edit_text, button: Int = app.R.id.action_button) =
            step(type).let { step -> step.findViewById<EditText>(field).setText(text); finger(step.findViewById(button)) }
        AlgoliaPlacesServiceProvider.baseUrl = "http://${BackendApplication.backend.authority}/1/"
        ServiceLocator.get(RemoteConfig::class.java).replaceValues("ALGOLIA", LoggedIn.state.algoliaPlacesKeys!!)

        finger(activity.findViewById(app.R.id.register_button))
        step(KvkFragment::class.java).let { step -> finger(step, "A woman"); finger(step, "Men"); finger(step.findViewById(app.R.id.chip_action_button)) }
        answer(DobFragment::class.java, "15/03/1990")
        finger(step(CityFragment::class.java), "Choose my city")
        val asked = shadowOf(activity).nextStartedActivityForResult
        val search = AppStart.start(Intent(asked.intent)) as AlgoliaSearchActivity
        search.findViewById<EditText>(net.jalvivia.android.algolia.R.id.search_input).setText("nan")
        LoggedIn.waitFor("Nantes alone found", Duration.ofMillis(100)) { AppStart.texts(search).let { "Nantes" in it && "Paris" !in it } }
        search.findViewById<RecyclerView>(net.jalvivia.android.algolia.R.id.city_recycler_view).getChildAt(0).performClick()
        shadowOf(activity).receiveResult(asked.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        answer(NameFragment::class.java, "Juliette")
        answer(EmailFragment::class.java, "juliette@example.org")
        answer(PasswordFragment::class.java, "Juliette2024", app.R.id.password_edit_text, app.R.id.password_action_button)
        finger(step(OptinFragment::class.java), "Yes")
        assertEquals(true, ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[RegFormViewModel::class.java].getOptIn().value)
        finger(step(CguFragment::class.java), "I accept and sign up")

        // Read under the state's lock, which the registration holds until all its fields are set.
        LoggedIn.waitFor("the account created") { synchronized(LoggedIn.state) { LoggedIn.state.members.values.any { it.email == "juliette@example.org" } } }
        val juliette = LoggedIn.member("juliette@example.org")
        assertEquals(listOf("F", listOf("M"), "Juliette", LocalDate.of(1990, 3, 15), "Nantes"),
            listOf(juliette.gender, juliette.genderSearch, juliette.nickname, juliette.birthDate, juliette.city))
        LoggedIn.waitFor("the landing closed") { activity.isFinishing }
        val next = generateSequence { shadowOf(activity).nextStartedActivity }.single { AppStart.resolve(it) == MainActivity::class.java.name }
        assertTrue(LoggedIn.screen(LoggedIn.openMain(next)) is DiscoverFragment)
        // Her profile capture is not completed: the main screen's first layer sends her to it, over the main
        // screen, on discover, which she lands back on when the capture ends (it cleared the task: nothing was left).
        LoggedIn.waitFor("the profile capture") { shadowOf(AppStart.app).peekNextStartedActivity() != null }
        val capture = shadowOf(AppStart.app).nextStartedActivity
        assertEquals(IxleNorActivity::class.java.name, AppStart.resolve(capture))
        assertEquals(0, capture.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        // Her opt-ins as the alerts screen reads them back: the offers she said yes to, and the partners' one.
        val optins = ServiceOptinsStore(ServiceLocator.get(ApiFactory::class.java).create(AccountApi::class.java)).get()
        assertEquals(listOf(true, true), listOf(optins["mail_promotional_offer"], optins["mail_partners_promotional_offer"]))
    }
}
