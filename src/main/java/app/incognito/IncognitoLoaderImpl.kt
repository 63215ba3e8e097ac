/*
 * Turns one repository fetch into exactly one presenter call. Incognito details win over
 * eligibility. If they are present, isEnabled picks the active or inactive screen, and both get
 * the end time. A MeIncognitoException from the fetch becomes the no-incognito screen.
 */
package app.incognito

import net.jalvivia.android.me.incognito.get.core.MeIncognitoException

class IncognitoLoaderImpl(
    private val repository: IncognitoRepository2,
    private val presenter: IncognitoPresenter
) : IncognitoLoader {

    override fun load() {
        // Only MeIncognitoException is caught, so any other exception from the fetch or the
        // presenter leaves load().
        try {
            val fetchedIncognito = repository.fetch()
            // Eligibility is read only when no incognito details exist, so a user with details is
            // never shown the eligible screen.
            if (fetchedIncognito.incognito != null) {
                if (fetchedIncognito.incognito.isEnabled) {
                    presenter.presentIncognitoActive(fetchedIncognito.incognito.endTime)
                } else {
                    presenter.presentIncognitoInactive(fetchedIncognito.incognito.endTime)
                }
            } else if (fetchedIncognito.isEligible) {
                presenter.presentEligible()
            } else {
                presenter.presentNoIncognito()
            }
        } catch (e: MeIncognitoException) {
            // The exception goes to the presenter, so it can tell a failed fetch from a plain "no
            // incognito" result.
            presenter.presentNoIncognito(throwable = e)
        }
    }
}
