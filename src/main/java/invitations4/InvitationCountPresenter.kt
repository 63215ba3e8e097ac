/*
 * Turns invitation count results or load errors into InvitationCountState values pushed to the
 * view callback.
 */
package invitations4

import android.content.res.Resources
import app.inbox.onboarding.OnboardingView
import app.invitations.onboarding.R

/**
 * Presenter managing the display of the invitation count.
 */
class InvitationCountPresenter(
    private val view: (InvitationCountState) -> Unit,
    private val resources: Resources
) : OnboardingView {

    /**
     * Logs the error and falls back to Idle, so the view shows no count rather than an error.
     */
    override fun showError(cause: Throwable) {
        timber.log.Timber.e(cause, "Can't load the invitations count.")
        view(InvitationCountState.Idle)
    }

    override fun showInvitationCount(count: Int) {
        // The count is passed twice, once to select the plural form and once as the format
        // argument, e.g. 1 picks the singular.
        val stringToDisplay = resources.getQuantityString(R.plurals.invitations_count, count, count)
        view(InvitationCountState.Count(InboxInvitationOnboardingViewModel(stringToDisplay)))
    }

}
