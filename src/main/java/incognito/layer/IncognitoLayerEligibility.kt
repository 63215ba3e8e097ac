/*
 * Decides whether the incognito popup may appear and shows it. isEligible requires that the shared
 * popup store's isDue returns false, that registration is not recent, that the source is
 * "incognito" or null, that the popup has not been shown, and that the remote "incognito" check
 * passes. show records both the per-popup flag and the global timestamp before displaying the
 * dialog.
 */
package incognito.layer

import androidx.fragment.app.FragmentManager
import eligibility.EligibilityChecker
import java.time.Clock
import net.jalvivia.android.api.xl.services.MembersService
import popup.LastShownStore
import popup.PopupRule
import popup.isRegistrationRecent

class IncognitoLayerEligibility(
    private val eligibilityChecker: EligibilityChecker,
    private val membersService: MembersService,
    private val state: PreferencesIncognitoLayerState,
    private val source: String?,
    private val popupGlobalState: LastShownStore,
    private val clock: Clock
) : PopupRule {
    private val dialogTag = "INCOGNITO_DIALOG_TAG"

    /**
     * The && chain stops at the first false check, so the remote eligibility lookup runs only when
     * every local condition passes.
     */
    override fun isEligible(): Boolean =
        isPopupCooldownOver() &&
            isNotRecentlyActive() &&
            isIncognitoSource() &&
            !state.isShown() &&
            isRemotelyEnabled()

    override fun show(fragmentManager: FragmentManager) {
        // Setting the flag before showing makes every later isEligible return false, even if the
        // dialog is dismissed at once.
        state.setShown(true)
        popupGlobalState.setLastShown(clock.instant())
        IncognitoPopupFragment.show(fragmentManager, dialogTag)
    }

    private fun isIncognitoSource(): Boolean = when (source) {
        "incognito", null -> true
        else -> false
    }

    private fun isNotRecentlyActive(): Boolean = !membersService.isRegistrationRecent(clock)

    private fun isPopupCooldownOver(): Boolean = !popupGlobalState.isDue(clock)

    /**
     * A null answer from the checker counts as not eligible.
     */
    private fun isRemotelyEnabled(): Boolean = eligibilityChecker.isEligible("incognito") ?: false
}
