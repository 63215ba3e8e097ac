/*
 * Receives either a resolved eligibility status or a failure to report.
 */
package contactfilter.onboarding

interface OnboardingPresenter {
    public fun onFailure(throwable: Throwable)
    public fun onEligibilityResolved(status: EligibilityStatus)
}
