/*
 * Loads the account synchronously from the repository and hands it to showAccount, or passes a
 * SettingsAccountException to onError instead.
 */
package settings.account2

import net.jalvivia.android.settings.account.core.SettingsAccountException

class SettingsAccountPresenterImpl(
    private val presenter: SettingsAccountView,
    private val repository: SettingsAccountRepository
) : SettingsAccountPresenter {

    override fun getAccount() {
        try {
            // Only SettingsAccountException is caught, so any other exception reaches the caller
            // of getAccount.
            val settingsProfile = repository.getAccount()
            presenter.showAccount(settingsProfile)
        } catch (settingsException: SettingsAccountException) {
            presenter.onError(settingsException)
        }
    }
}
