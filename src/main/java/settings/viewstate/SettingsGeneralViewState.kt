/*
 * Immutable view state with a single required eligibility flag.
 */
package settings.viewstate

data class SettingsGeneralViewState(
    val isEligible: Boolean
)
