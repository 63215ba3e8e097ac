/*
 * Popup rule that shows the rollout dialog once to members eligible for the communication, tracked
 * through the onboarding state flag.
 */
package welvivel

import androidx.fragment.app.FragmentManager
import app.onboarding.OnboardingState
import net.jalvivia.android.api.xl.services.MembersService
import popup.PopupRule
import popup.isCommunicationEligible

class RolloutCommunicationPopup(
        private val membersService: MembersService,
        private val onBoardingState: OnboardingState
) : PopupRule {

    // The popup is shown only once: the flag is set as soon as it becomes eligible.
    override fun isEligible(): Boolean {
        return if (membersService.isCommunicationEligible() && onBoardingState.welviVelShown == false) {
            // Checking eligibility consumes it, so a second call returns false even if show was
            // never called.
            onBoardingState.welviVelShown = true
            true
        } else {
            false
        }
    }

    override fun show(fragmentManager: FragmentManager) {
        // The tag identifies this dialog within the fragment manager.
        RolloutCommunicationDialog.create().show(fragmentManager, POPUP_TAG)
    }

    companion object {
        private const val POPUP_TAG = "H2L_ROLLOUT_COMMUNICATION_POPUP_TAG"
    }
}
