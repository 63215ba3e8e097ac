/*
 * Exposes a single load action; the shown implementation reports results through SubscriptionView.
 */
package settings.subscription2

interface SubscriptionLoader {

    fun load()
}
