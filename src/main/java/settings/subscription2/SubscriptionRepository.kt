/*
 * Fetches subscription data; the loader treats null as empty and the declared exception as an
 * error.
 */
package settings.subscription2

import net.jalvivia.android.me.settings.subscription.core.SettingsSubscriptionException

interface SubscriptionRepository {
    @Throws(SettingsSubscriptionException::class)
    fun fetch(): SettingsSubscription?
}
