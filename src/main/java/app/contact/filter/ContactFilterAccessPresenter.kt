/*
 * Turns access-check outcomes into ContactFilterAccessState values for the view callback:
 * unavailable and error both become Denied, an enabled option becomes Loading, and granted access
 * becomes Granted.
 */
package app.contact.filter

import contactfilter7.ContactFilterAccessPresenter as IContactFilterAccessPresenter
import logging.Logger
import net.jalvivia.android.contact.filter.access.repository.ContactFilterAccessException

class ContactFilterAccessPresenter(
    private val view: (ContactFilterAccessState) -> Unit
) : IContactFilterAccessPresenter {

    override fun showUnavailable() {
        view(ContactFilterAccessState.Denied)
    }

    override fun showError(e: ContactFilterAccessException) {
        // The exception is logged before denying, because the view gets the same Denied state as
        // showUnavailable and cannot tell the two apart.
        Logger.error(e)
        view(ContactFilterAccessState.Denied)
    }

    override fun showOptionEnabled() {
        view(ContactFilterAccessState.Loading)
    }

    override fun showAccessGranted() {
        view(ContactFilterAccessState.Granted)
    }

}
