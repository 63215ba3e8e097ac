/*
 * Events the premium display settings view receives: show a description text, or close.
 */
package settings.display

sealed class DisplaySettingsPremiumViewEvent {
    data class DisplaySettingsPremiumView(val premiumDescription: String) : DisplaySettingsPremiumViewEvent()
    object Close : DisplaySettingsPremiumViewEvent()
}
