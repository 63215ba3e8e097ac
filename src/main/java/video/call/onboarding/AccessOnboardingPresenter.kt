/*
 * Turns eligibility results or failures into view states passed to the view callback. onFailure
 * logs the error and emits Unavailable. onEligibilityResolved maps the status to Onboarding texts
 * read from resources, plus a tracking label.
 */
package video.call.onboarding

import android.content.res.Resources
import brand.BrandResources
import contact.filter.onboarding.ProfileChildren
import contactfilter.onboarding.EligibilityStatus
import contactfilter.onboarding.OnboardingPresenter
import logging.Logger

internal class AccessOnboardingPresenter(
    private val resources: Resources,
    private val brandResources: BrandResources,
    private val view: (AccessViewState) -> Unit
) : OnboardingPresenter {

    /**
     * The error is logged before the view is switched to Unavailable.
     */
    override fun onFailure(throwable: Throwable) {
        Logger.error(throwable)
        view(AccessViewState.Unavailable)
    }

    override fun onEligibilityResolved(accessType: EligibilityStatus) {
        view(buildOnboarding(accessType))
    }

    /**
     * This when is an expression with no else branch, so a new status value will not compile until
     * it gets a branch here.
     */
    private fun buildOnboarding(accessType: EligibilityStatus): AccessViewState.Onboarding =
        when (accessType) {
            EligibilityStatus.HAS_ACCESS -> AccessViewState.Onboarding(
                toolbarTitle = resources.getString(ProfileChildren.string.onboarding_toolbar_title_has_access),
                title = resources.getString(ProfileChildren.string.onboarding_title_has_access),
                labelTracking = "has_right_to_feature"
            )
            // Both eligible cases send the same tracking label. Only HAS_ACCESS sends a different
            // one.
            EligibilityStatus.ELIGIBLE_OPT_ZEN -> AccessViewState.Onboarding(
                toolbarTitle = resources.getString(ProfileChildren.string.onboarding_toolbar_title_eligible_optzen),
                title = resources.getString(ProfileChildren.string.onboarding_title_eligible_optzen),
                labelTracking = "eligible_to_feature"
            )
            // Only this branch formats its title, filling it with brandResources.getName().
            EligibilityStatus.ELIGIBLE_PASS -> AccessViewState.Onboarding(
                toolbarTitle = resources.getString(ProfileChildren.string.onboarding_toolbar_title_eligible_pass),
                title = resources.getString(ProfileChildren.string.onboarding_title_eligible_pass).format(brandResources.getName()),
                labelTracking = "eligible_to_feature"
            )
        }

}
