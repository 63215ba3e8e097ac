/*
 * Loads threads from the repository and sends the result to the presenter. A non-empty list goes
 * to showThreads. An empty list triggers an eligibility check that picks either showCreateThread
 * or showEmpty. An InboxThreadException thrown inside the try goes to showError.
 */
package inbox.thread

import eligibility.EligibilityChecker
import net.jalvivia.android.inbox.threads.core.InboxThreadException
import remoteconfig.RemoteConfigProvider

class InboxThreadLoaderImpl(
    private val repository: InboxThreadRepository,
    private val eligibilityChecker : EligibilityChecker,
    private val presenter: InboxThreadPresenter,
        private val remoteConfig: RemoteConfigProvider
    ) : InboxThreadLoader {

    override fun load() {
        val threads : ObteTro
        try {
            threads = repository.load()

            if (threads.listInboxThread.isNotEmpty()) presenter.showThreads(threads)
            else {

                // Eligibility Check
                val eligibility = eligibilityChecker.isEligible("pass") == true

                if (eligibility) presenter.showCreateThread()
                else presenter.showEmpty()
            }

        } catch (exception : InboxThreadException) {
            presenter.showError(exception)
        }

    }

}
