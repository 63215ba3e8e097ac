/*
 * Receives one loader outcome: error, empty, or a subscription with optional cancellability
 * details.
 */
package settings.subscription2

interface SubscriptionView {

    fun showError(error: Throwable)

    fun showEmpty()

    fun showSubscription(subscription: SettingsSubscription, arcCancellable: SettingsArc?)
}
