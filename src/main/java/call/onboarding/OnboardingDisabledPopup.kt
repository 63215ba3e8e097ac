/*
 * Popup rule that prepares and shows the onboarding-disabled dialog. isEligible always returns
 * true and, as a side effect, builds the view data for the activated or non-activated case, so it
 * must run before show.
 */
package call.onboarding

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import onboarding.R
import popup.PopupRule

class OnboardingDisabledPopup(
    private val resources: Resources,
    private val userName: String,
    private val activated: Boolean
) : PopupRule {

    companion object {
        const val POPUP_TAG = "ONBOARDING_DISABLED_POPUP_TAG"
    }

    /**
     * Set only by isEligible; reading it in show before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onboardingDisabledViewData : OnboardingDisabledViewData

    override fun isEligible(): Boolean {
        // Each message is formatted with userName, so its string resource needs a placeholder such
        // as %s to include the name.
        onboardingDisabledViewData = if (activated) {
            OnboardingDisabledViewData(
                title = resources.getString(R.string.onboarding_disabled_activated_title),
                message = resources
                    .getString(R.string.onboarding_disabled_activated_desc)
                    .format(userName),
                icon = R.drawable.ic_onboarding_disabled_activated
            )
        } else {
            OnboardingDisabledViewData(
                title = resources.getString(R.string.onboarding_disabled_title),
                message = resources
                    .getString(R.string.onboarding_disabled_desc)
                    .format(userName),
                icon = R.drawable.ic_onboarding_disabled
            )
        }
        return true
    }

    /**
     * Committing a dialog fragment after the manager has saved its state throws
     * IllegalStateException, so in that case the popup is skipped.
     */
    override fun show(fragmentManager: FragmentManager) {
        // The dialog is shown only when isStateSaved returns false.
        if (!fragmentManager.isStateSaved()) {
            OnboardingDisabledDialog
                .newInstance(onboardingDisabledViewData)
                .show(fragmentManager, POPUP_TAG)
        }
    }

}
