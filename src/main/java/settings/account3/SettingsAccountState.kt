/*
 * The two states the presenter emits: empty after an error, or loaded account data.
 */
package settings.account3

sealed class SettingsAccountState {

    object SettingsAccountEmpty : SettingsAccountState()

    data class Success(val account: SettingsAccountViewData) : SettingsAccountState()
}
