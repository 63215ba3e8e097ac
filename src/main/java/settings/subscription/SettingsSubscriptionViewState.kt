/*
 * Models what the view renders: either unavailable, or the subscription screen with its view data.
 */
package settings.subscription

sealed class SettingsSubscriptionViewState {
    object Unavailable : SettingsSubscriptionViewState()
    data class DisplaySettingsSubscriptionView(val settingsSubscriptionViewData: SettingsSubscriptionViewData) : SettingsSubscriptionViewState()

}
