package contactfilter.onboarding

import net.jalvivia.android.contact.filter.onboarding.core.ContactFilterOnboardingException

/**
 * Notice: `execute()` does not return anything. If the [OnboardingRepository]
 * succeeded and [OnboardingRepository.fetchEligibility] returned a result, then this result is passed to the
 * [OnboardingPresenter] for updating the views. Otherwise an exception might be thrown, this exception is handled as well.
 *
 * In conclusion, the interactor is responsible to delegate the caught exceptions to the [OnboardingPresenter]
 * for processing the errors and updating the views.
 */
class ContactFilterOnboardingInteractor(
    private val repository: OnboardingRepository,
    private val presenter: OnboardingPresenter
) : OnboardingInteractor {
    /**
     * Exactly one presenter callback fires per call. Only ContactFilterOnboardingException is
     * caught, and any other exception reaches the caller.
     */
    override fun execute() {
        try {
            // The eligibility fetch runs on the calling thread, so the caller decides which thread
            // blocks.
            return presenter.onEligibilityResolved(repository.fetchEligibility())
        } catch (exception: ContactFilterOnboardingException) {
            return presenter.onFailure(exception)
        }
    }
}
