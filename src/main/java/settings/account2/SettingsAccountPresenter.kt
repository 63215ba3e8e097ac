/*
 * Single action that starts loading the settings account and returns nothing.
 */
package settings.account2

interface SettingsAccountPresenter {
    fun getAccount()
}
