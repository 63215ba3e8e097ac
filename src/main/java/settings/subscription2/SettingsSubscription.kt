/*
 * Wraps the Subscription returned by the repository's fetch and handed to the view.
 */
package settings.subscription2

data class SettingsSubscription (
    val subscription: Subscription
)
