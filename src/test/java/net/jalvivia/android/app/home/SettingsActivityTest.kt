package net.jalvivia.android.app.home

import android.app.ProgressDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.settings.alerts.AlertsViewModel
import app.settings.alerts.SettingsAlertsFragment
import app.settings.alerts.SettingsAlertsViewModelFactory
import app.tracker.EventTracker
import locator.ServiceLocator
import optin3.OptinState
import org.robolectric.RuntimeEnvironment
import app.settings.screen.LoginFragment
import genderchange.GenderChangeFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import settings.R
import backend.at

/**
 * The settings host: the account links of the app's router open their screens in
 * SettingsActivity's graph, each screen built by the host's fragment providers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SettingsActivityTest {

    private fun open(intent: Intent): Fragment? {
        val activity = AppStart.start(intent) as SettingsActivity
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    @Test
    fun theAccountLinksOpenTheirScreens() {
        LoggedIn.start()
        val account = LoggedIn.router.account

        assertTrue(open(account.createPasswordIntent()) is LoginFragment)
        assertTrue(open(account.createAlertsIntent()) is SettingsAlertsFragment)
        assertTrue(open(account.createChangeGenderIntent()) is GenderChangeFragment)
    }

    private fun View.composeNodes(): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return root(this)?.semanticsOwner?.unmergedRootSemanticsNode?.let(::walk).orEmpty()
    }

    /** The clickable row of the Compose screen under this view that shows [text], once it shows. */
    private fun View.row(text: String): SemanticsNode {
        fun find() = composeNodes().firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.children.any { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        LoggedIn.waitFor("no row shows \"$text\"") { find() != null }
        return find()!!
    }

    private fun SemanticsNode.tap() = config[SemanticsActions.OnClick].action!!.invoke().also { shadowOf(Looper.getMainLooper()).idle() }

    /** A group of the alerts opens its switches, which show the member's optins; a switch writes its optin. */
    @Test
    fun theAlertSwitchesShowTheMembersOptinsAndWriteThem() {
        LoggedIn.start()
        val alerts = open(LoggedIn.router.account.createAlertsIntent())!!
        alerts.requireView().row(alerts.getString(ui.resources.R.string.ohm_settings_notifications_daily_recap_title)).tap()
        val details = alerts.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireDialog().window!!.decorView
        val push = details.row(alerts.getString(ui.resources.R.string.ohm_settings_notifications_channel_mobile_subtitle))
            .children.single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

        // camille's daily recap comes by push and e-mail (the data file); the app's connect put other optins since.
        assertEquals(ToggleableState.On, push.config[SemanticsProperties.ToggleableState])
        push.tap()
        fun optin(id: String) = LoggedIn.member("camille@example.org").documents["optins"].at("optins", id)
        LoggedIn.waitFor("the push optin written") { optin("push_daily_recap") == false }
        assertEquals(true, optin("mail_daily_recap"))
    }

    /**
     * Offline: the optins can't be read (the connection drops), so the alerts show their error page, whose
     * retry lists the alert groups once the backend answers (a failed read mapped to the loading state: the spinner
     * turned for good and the error page was never reached).
     */
    @Test
    fun whenTheOptinsCannotBeReadTheAlertsOfferToRetry() {
        LoggedIn.start()
        BackendApplication.backend.dropping = Regex("GET /accounts/optins")
        // The screen's view model read first: a spinner turning for good would hold this test on the screen.
        val read = SettingsAlertsViewModelFactory(ServiceLocator.get(DispatcherProvider::class.java), ServiceLocator.get(ApiFactory::class.java),
            RuntimeEnvironment.getApplication().resources, ServiceLocator.get(EventTracker::class.java)).create(AlertsViewModel::class.java)
        read.load()
        LoggedIn.waitFor("the optins read") { read.liveData.value != null }
        assertEquals(OptinState.OptinStateEmpty, read.liveData.value)

        val alerts = open(LoggedIn.router.account.createAlertsIntent())!!
        BackendApplication.backend.dropping = null
        alerts.requireView().row(alerts.getString(R.string.alert_retry)).tap()
        alerts.requireView().row(alerts.getString(ui.resources.R.string.ohm_settings_notifications_daily_recap_title))
    }

    @Test
    fun thePasswordFormShowsItsWordsAndChangesThePassword() {
        LoggedIn.start()
        val activity = AppStart.start(LoggedIn.router.account.createPasswordIntent())
        LoggedIn.waitForTexts(activity, "Password", "Change my password")
        val root = activity.window.decorView
        fun field(id: Int, hint: String, text: String) = root.findViewById<EditText>(id).also {
            assertEquals(hint, it.hint.toString())
            it.setText(text)
        }

        field(R.id.email_input, "E-mail address", "camille@example.org")
        field(R.id.old_password_input, "Current password", "camille-pass")
        field(R.id.new_password_input, "New password", "camille-new")
        field(R.id.confirm_password_input, "Confirm the new password", "camille-new")
        LoggedIn.tapText(root, "Change my password")

        LoggedIn.waitForTexts(activity, "Your password is changed")
        assertEquals("camille-new", LoggedIn.member("camille@example.org").password)

        // The toolbar's close button, with its word, tapped as a finger does, leaves the form.
        val close = root.findViewById<android.widget.ImageButton>(R.id.close_button)
        assertTrue(close.drawable != null)
        LoggedIn.finger(close)
        assertTrue(activity.isFinishing)
    }

    /** A refused change is told in words under the form (it showed the account service's codes: INVALID_GRANT...). */
    @Test
    fun thePasswordFormTellsARefusedChangeInWords() {
        LoggedIn.start()
        val activity = AppStart.start(LoggedIn.router.account.createPasswordIntent())
        LoggedIn.waitForTexts(activity, "Change my password")
        val root = activity.window.decorView
        fun change(email: String, old: String, new: String, told: String) {
            listOf(R.id.email_input to email, R.id.old_password_input to old, R.id.new_password_input to new, R.id.confirm_password_input to new)
                .forEach { (id, text) -> root.findViewById<EditText>(id).setText(text) }
            LoggedIn.tapText(root, "Change my password")
            LoggedIn.waitFor("told: $told") { root.findViewById<android.widget.TextView>(R.id.error_text).text.toString() == told }
        }

        change("louis@example.org", "camille-pass", "camille-new", "This e-mail address is not valid")
        change("camille@example.org", "wrong-pass", "camille-new", "Wrong e-mail or password")
        change("camille@example.org", "camille-pass", "new", "Your password needs at least 6 characters")
        assertEquals("camille-pass", LoggedIn.member("camille@example.org").password)
        listOf(R.id.new_password_input, R.id.confirm_password_input).forEach { root.findViewById<EditText>(it).setText("camille-new") }
        LoggedIn.tapText(root, "Change my password")
        LoggedIn.waitFor("changed") { root.findViewById<View>(R.id.success_view).visibility == View.VISIBLE }
        assertEquals(View.GONE, root.findViewById<View>(R.id.error_container).visibility)
    }

    /**
     * Done on the new password's field sends nothing while the form is not valid (it sent the confirmation as
     * the new password), and a change lost on the network lets the member try again (the progress stayed up for good).
     */
    @Test
    fun thePasswordFormSendsOnlyWhenValidAndLetsRetryAFailedChange() {
        LoggedIn.start()
        val activity = AppStart.start(LoggedIn.router.account.createPasswordIntent())
        LoggedIn.waitForTexts(activity, "Change my password")
        val root = activity.window.decorView
        val newPassword = root.findViewById<EditText>(R.id.new_password_input)
        fun progressShown() = ShadowDialog.getShownDialogs().any { it is ProgressDialog && it.isShowing }
        fun fill(confirm: String) = listOf(R.id.email_input to "camille@example.org", R.id.old_password_input to "camille-pass",
            R.id.new_password_input to "camille-new", R.id.confirm_password_input to confirm)
            .forEach { (id, text) -> root.findViewById<EditText>(id).setText(text) }

        newPassword.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse("the empty form was sent", progressShown())
        fill("camille-other")
        newPassword.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse("the form with a different confirmation was sent", progressShown())

        fill("camille-new")
        BackendApplication.backend.dropping = Regex("PUT /accounts/me/password")
        LoggedIn.tapText(root, "Change my password")
        LoggedIn.waitFor("the failed change lets retry") { !progressShown() && root.findViewById<View>(R.id.submit_button).isEnabled }
        BackendApplication.backend.dropping = null
        LoggedIn.tapText(root, "Change my password")
        LoggedIn.waitFor("changed") { root.findViewById<View>(R.id.success_view).visibility == View.VISIBLE }
        assertEquals("camille-new", LoggedIn.member("camille@example.org").password)
    }

    @Test
    fun theSuspensionScreenLeadsBack() {
        LoggedIn.start()
        val activity = AppStart.start(LoggedIn.router.account.createSuspensionIntent())
        AppStart.tapUp(activity.findViewById(R.id.toolbar))
        assertTrue(activity.isFinishing)
    }

    /** A screen opened from the settings home (a link handed to the open settings): system back leads back to the home. */
    @Test
    fun systemBackLeadsFromTheAlertsBackToTheSettingsHome() {
        LoggedIn.start()
        val controller = org.robolectric.Robolectric.buildActivity(SettingsActivity::class.java, LoggedIn.router.account.createHomeIntent()).setup()
        controller.newIntent(LoggedIn.router.account.createAlertsIntent())
        shadowOf(Looper.getMainLooper()).idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals("account/alerts", host.navController.currentDestination?.route)

        controller.get().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, controller.get().isFinishing)
        assertEquals("account", host.navController.currentDestination?.route)
    }
}
