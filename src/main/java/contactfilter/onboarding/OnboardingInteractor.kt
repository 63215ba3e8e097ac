package contactfilter.onboarding

/**
 * Entry point that resolves eligibility and hands the result to the presenter.
 */
interface OnboardingInteractor {

    /**
     * Get the eligibility status and pass it to the [OnboardingPresenter] for the graphical interface to be displayed
     * or report an exception when something went wrong with [OnboardingRepository]
     */
    fun execute()
}
