package bramedor.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import net.jalvivia.android.app.BackendApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The verification failed (from the search's verified-profile popup): "try again" closes
 * the dialog and opens the onboarding again on the same photo; the other button closes it and opens
 * the preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class BrameDorFailedDialogFragmentTest {

    private val picture = "https://pictures.example/me.jpg"

    private fun showFailed(): Pair<FragmentActivity, BrameDorFailedDialogFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = BrameDorFailedDialogFragment.newInstance(picture)
        dialog.show(activity.supportFragmentManager, "failed")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    @Test
    fun tryAgainOpensTheOnboardingOnTheSamePhoto() {
        val (activity, dialog) = showFailed()
        dialog.binding.secondaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val fragments = activity.supportFragmentManager
        assertNull(fragments.findFragmentByTag("failed"))
        val onboarding = fragments.findFragmentByTag("ONBOARDING_VERIFIED_PROFILE_FAILED_DIALOG_FRAGMENT")
        val link = onboarding!!.requireArguments().getString(BrameDorOnboardingContainerFragment.ARG_PICTURE_LINK)
        assertEquals(picture, link)
    }

    @Test
    fun thePrimaryButtonOpensThePreferences() {
        val (activity, dialog) = showFailed()
        dialog.binding.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("failed"))
        assertNotNull(shadowOf(activity).nextStartedActivity)
    }
}
