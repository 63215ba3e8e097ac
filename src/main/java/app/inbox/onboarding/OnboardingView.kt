/*
 * Receives either the invitation count or an error from OnboardingLoaderImpl.
 */
package app.inbox.onboarding

interface OnboardingView {
    fun showError(throwable: Throwable)
    fun showInvitationCount(count: Int)
}
