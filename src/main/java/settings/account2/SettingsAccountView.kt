/*
 * Receives either the loaded account or the error that stopped loading it.
 */
package settings.account2

interface SettingsAccountView {
    fun onError(throwable: Throwable)
    fun showAccount(accountSettingViewData: SettingsAccount)
}
