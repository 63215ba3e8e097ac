package contactfilter.onboarding

import net.jalvivia.android.contact.filter.onboarding.core.ContactFilterOnboardingException

/**
 * Implementations signal failure only through ContactFilterOnboardingException, since that is the
 * only error the interactor turns into onFailure.
 */
interface OnboardingRepository {

    /**
     * Fetch the eligibility of the current user.
     * After this function is successfully executed, the [OnboardingInteractor] passes
     * the result to the [OnboardingPresenter] to update the views.
     * @throws ContactFilterOnboardingException in case something went wrong while
     * fetching the eligibility.
     */
    @Throws(ContactFilterOnboardingException::class)
    fun fetchEligibility(): EligibilityStatus
}
