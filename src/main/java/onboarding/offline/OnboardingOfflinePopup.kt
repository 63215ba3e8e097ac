/*
 * A popup rule that builds the offline onboarding view data from string and drawable resources and
 * shows OnboardingOfflineFragment. isEligible always returns true and fills the lateinit view
 * data. It must therefore run before show, which otherwise throws on the uninitialized property.
 */
package onboarding.offline

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import net.jalvivia.android.call.onboarding.R
import popup.PopupRule

class OnboardingOfflinePopup(
    private val memberUsername: String,
    private val resources: Resources,
    private val isAudioCall: Boolean,
) : PopupRule {

    private lateinit var onboardingOfflineViewData: OnboardingOfflineViewData

    override fun isEligible(): Boolean {

        val message = if (isAudioCall) {
            resources.getString(R.string.audio_call_offline_tip)
        } else {
            resources.getString(R.string.video_call_offline_tip)
        }

        val screenTitle = resources.getString(R.string.onboarding_offline_title)
        // The title resource is a format string, and memberUsername fills its placeholder.
        val formattedScreenTitle = String.format(
            screenTitle,
            memberUsername
        )

        val icon = if (isAudioCall) R.drawable.ic_audio_call else R.drawable.ic_video_call

        onboardingOfflineViewData = OnboardingOfflineViewData(
            title = formattedScreenTitle,
            adviceTwo = message,
            icon = icon,
        )

        return true
    }

    override fun show(fragmentManager: FragmentManager) {
        // Showing is skipped once the fragment manager has saved its state, because committing a
        // fragment transaction then would throw.
        if (!fragmentManager.isStateSaved) {
            OnboardingOfflineFragment.newInstance(onboardingOfflineViewData).show(fragmentManager, POPUP_TAG)
        }
    }

    companion object {
        const val POPUP_TAG = "ONBOARDING_OFFLINE_POPUP_TAG"
    }
}
