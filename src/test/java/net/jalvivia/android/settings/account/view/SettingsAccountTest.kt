package net.jalvivia.android.settings.account.view

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import api.endpoints.AccountApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import java.time.Duration
import locator.ServiceLocator
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigProvider
import settings.account.SettingsAccountViewModelFactory

/**
 * Settings home, its account section: the member's nickname, city, e-mail and masked
 * password from the backend; the password row opens the change-password screen (account/password).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SettingsAccountTest {

    private fun ComposeView.nodes(): List<SemanticsNode> =
        (getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun waitFor(view: ComposeView, condition: (List<String>) -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition(view.nodes().flatMap { it.texts() }) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Taps the clickable node holding the given text. */
    private fun ComposeView.click(text: String) =
        nodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text in it.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    private fun openSection(): Pair<FragmentActivity, ComposeView> {
        LoggedIn.login()
        val api = ServiceLocator.get(ApiFactory::class.java)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val section = SettingsAccountFragment(ServiceLocator.get(AppRouter::class.java)) {
            SettingsAccountViewModelFactory(
                ServiceLocator.get(DispatcherProvider::class.java),
                api.create(MembersService::class.java),
                api.create(AccountApi::class.java),
                ServiceLocator.get(RemoteConfigProvider::class.java),
                activity.resources,
            )
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, section).commitNow()
        val view = section.requireView() as ComposeView
        waitFor(view) { "Camille" in it }
        return activity to view
    }

    @Test
    fun theAccountCardShowsTheAccountAndThePasswordRowOpensItsScreen() {
        val (activity, view) = openSection()

        val texts = view.nodes().flatMap { it.texts() }
        // Camille is a woman: her gender row says so in words.
        assertTrue(texts.toString(), listOf("Camille", "Woman", "camille@example.org", "************").all { it in texts })
        view.click(activity.getString(net.jalvivia.android.R.string.account_password_label))
        assertEquals("/account/password", shadowOf(activity).nextStartedActivity.data?.path)
    }

    /** Resend the validation e-mail: the not-validated address's card asks the backend for the mail. */
    @Test
    fun theResendLinkAsksForTheValidationMailAndTheCardSaysWhereItWent() {
        // The data file's members have validated addresses: Camille's is not validated yet here.
        BackendApplication.backend.state.members.values.first { it.email == "camille@example.org" }.emailValid = false
        val (activity, view) = openSection()

        view.click(activity.getString(net.jalvivia.android.R.string.settings_account_email_resend))
        val sent = activity.getString(net.jalvivia.android.R.string.settings_account_email_validation_sent).format("camille@example.org")
        waitFor(view) { sent in it }

        assertTrue(sent in view.nodes().flatMap { it.texts() })
        assertEquals("camille@example.org", BackendApplication.backend.state.recoveries["validation:camille@example.org"])
    }
}
