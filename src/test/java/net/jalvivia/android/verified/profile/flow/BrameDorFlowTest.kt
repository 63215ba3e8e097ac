package net.jalvivia.android.verified.profile.flow

import android.content.Intent
import app.di.EditProfileFragment
import app.navigation.BrameDorActions
import bramedor.ui.BrameDorOnboardingContainerFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Verify profile: from the edit profile's verification banner, the onboarding's next step and its Start
 * open the verification flow, which scans camille (the face-scan SDK's stand-in), posts the scan and closes; the
 * backend has her profile verified. Without a session token the flow closes, her profile still to verify.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class BrameDorFlowTest {

    @After
    fun close() = LoggedIn.close()

    /**
     * Camille, with a photo and her profile to verify, taps Start on the verification step: the intent it starts. The
     * step is reached as the member reaches it: the edit profile's banner (its page stood loose in the flipper)
     * opens the verification's onboarding.
     */
    private fun startVerification(): Intent {
        val camille = LoggedIn.member("camille@example.org")
        camille.documents["verified_profile_status"] = "todo"
        camille.photos += backend.Photo("photo-0", camille.id, "portrait", ByteArray(10), "image/jpeg", LoggedIn.state.now())
        LoggedIn.serve("verified_profile")
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.editProfile())
        val banner = main.getString(app.R.string.profile_audit_verify_banner_title)
        LoggedIn.waitForTexts(main, banner)
        val screen = LoggedIn.screen(main) as EditProfileFragment
        LoggedIn.tapText(screen.requireView(), banner)
        LoggedIn.waitFor("the onboarding opens") { screen.childFragmentManager.fragments.any { it is BrameDorOnboardingContainerFragment && it.view != null } }
        val onboarding = screen.childFragmentManager.fragments.single { it is BrameDorOnboardingContainerFragment }
        LoggedIn.tapText(onboarding.requireView(), main.getString(app.R.string.brame_dor_onboarding_next))
        LoggedIn.tapText(onboarding.requireView(), main.getString(app.R.string.brame_dor_step_start))
        return generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == BrameDorActions.ACTION_VIEW_VERIFIED_PROFILE_FLOW }
    }

    private fun runFlow(intent: Intent): BrameDorFlowActivity {
        assertEquals(BrameDorFlowActivity::class.java.name, AppStart.resolve(intent))
        val flow = Robolectric.buildActivity(BrameDorFlowActivity::class.java, intent).setup().get()
        LoggedIn.waitFor("the verification flow ends") { flow.isFinishing }
        return flow
    }

    @Test
    fun aSelfieVerifiesTheProfile() {
        runFlow(startVerification())
        assertEquals("ok", LoggedIn.member("camille@example.org").documents["verified_profile_status"])
    }

    @Test
    fun withoutASessionTokenTheFlowCloses() {
        val intent = startVerification()
        BackendApplication.backend.failing = Regex("GET /pictures/verification/session_token")
        runFlow(intent)
        LoggedIn.waitForQuiet()
        assertEquals("todo", LoggedIn.member("camille@example.org").documents["verified_profile_status"])
    }
}
