/*
 * Fetches the invitation count from the repository and hands it to the view, sending an
 * InboxInvitationsOnboardingException to the view's error display instead.
 */
package app.inbox.onboarding

import net.jalvivia.android.interactions.invitations.onboarding.core.InboxInvitationsOnboardingException

class OnboardingLoaderImpl(
    private val presenter: OnboardingView,
    private val repository: OnboardingRepository
) : OnboardingLoader {

    override fun load() {
        try {
            val count = repository.getInvitationCount()
            presenter.showInvitationCount(count)
        } catch (e: InboxInvitationsOnboardingException) {
            presenter.showError(e)
        }
    }

}
