/*
 * Holds two visibility flags for the view as an immutable value.
 */
package settings.subscription

data class SettingsArcViewData(
    val isObteVanButtonVisible: Boolean,
    val isArReactivateVisible: Boolean
)
