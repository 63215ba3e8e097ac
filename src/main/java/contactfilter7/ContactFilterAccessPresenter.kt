/*
 * Receives the outcome of an access check; the interactor calls one of these per execute run.
 */
package contactfilter7

import net.jalvivia.android.contact.filter.access.repository.ContactFilterAccessException

interface ContactFilterAccessPresenter {
    fun showUnavailable()
    fun showError(exception: ContactFilterAccessException)
    fun showOptionEnabled()
    fun showAccessGranted()
}
