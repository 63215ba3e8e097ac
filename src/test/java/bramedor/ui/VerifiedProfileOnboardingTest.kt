package bramedor.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import net.jalvivia.android.app.BackendApplication
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import verified.R

/**
 * Verify the profile, from the photo screen's banner: the onboarding dialog goes on to
 * the selfie step, comes back to its first screen, and is closed by "later".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class VerifiedProfileOnboardingTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun BrameDorOnboardingContainerFragment.step(): Fragment? = childFragmentManager.findFragmentById(R.id.Qa)

    @Test
    fun theOnboardingGoesToTheSelfieStepBackAndClosesOnLater() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = BrameDorOnboardingContainerFragment.newInstance("https://pictures.example/me.jpg")
        dialog.show(activity.supportFragmentManager, BrameDorOnboardingContainerFragment.DIALOG_TAG)
        idle()

        (dialog.step() as BrameDorOnboardingFragment).binding.secondButton.performClick()
        idle()
        val selfie = dialog.step()
        assertTrue(selfie is BrameDorStepFragment)

        (selfie!!.requireView() as ViewGroup).getChildAt(3).performClick()
        idle()
        (dialog.step() as BrameDorOnboardingFragment).binding.firstButton.performClick()
        idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag(BrameDorOnboardingContainerFragment.DIALOG_TAG))
    }
}
