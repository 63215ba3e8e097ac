/*
 * Fetches the subscription, then its cancellability details, and sends the result to one view
 * callback: subscription, empty or error.
 */
package settings.subscription2

import net.jalvivia.android.me.settings.subscription.core.SettingsSubscriptionException

class SettingsSubscriptionLoader(
    private val presenter: SubscriptionView,
    private val repository: SubscriptionRepository,
    private val arcRepository: ArCancellableSource,
) : SubscriptionLoader {

    override fun load() {
        try {
            val subscription = repository.fetch()
            if (subscription != null) {
                // Asked only after a non-null fetch; a null result is still passed to the view.
                val arCancellable = arcRepository.getARCancellable()
                presenter.showSubscription(subscription, arCancellable)
            } else {
                presenter.showEmpty()
            }
        } catch (e: SettingsSubscriptionException) {
            // Only SettingsSubscriptionException is caught; other exceptions propagate out of
            // load.
            presenter.showError(e);
        }
    }

}
