/*
 * Receives account callbacks as SettingsAccountView and turns them into SettingsAccountState
 * values passed to the view function. A loaded account is mapped to Parcelable view data, with
 * gender resolved to both display text and a placeholder resource. Errors are logged and replaced
 * by the empty state, so the view only ever receives one of these two states.
 */
package settings.account3

import gender.GenderResIdProvider
import gender.GenderedResources
import timber.log.Timber
import settings.account.AppComponent
import settings.account2.SettingsAccount
import settings.account2.SettingsAccountView

class SettingsAccountPresenter(
    private val view: (SettingsAccountState) -> Unit,
    private val genderTextFormatter: GenderedResources,
    private val placeholderFormatter: GenderResIdProvider,

    ) : SettingsAccountView {

    /**
     * Errors are passed to Timber.e, then the view gets the empty state instead of stale data.
     */
    override fun onError(throwable: Throwable) {
        Timber.e(throwable)
        view(SettingsAccountState.SettingsAccountEmpty)
    }

    override fun showAccount(settingsAccount: SettingsAccount) {
        view(
            SettingsAccountState.Success(
                toViewData(settingsAccount)
            )
        )
    }

    /**
     * Copies most fields unchanged; gender feeds both the placeholder lookup and the gendered text
     * lookup, the latter using two AppComponent text keys.
     */
    fun toViewData(
        settingsAccount: SettingsAccount,
    ): SettingsAccountViewData {
        return SettingsAccountViewData(
            aboId = settingsAccount.id,
            nickname = settingsAccount.nickname,
            mail = settingsAccount.email,
            emailValid = settingsAccount.emailValid,
            mainPictureUrl = settingsAccount.mainPictureUrl,
            picturePlaceholder = placeholderFormatter.getTitleResId(settingsAccount.gender),
            city = settingsAccount.city,
            gender = genderTextFormatter.getString(
                settingsAccount.gender, AppComponent.Texts.genderTextPrimary, AppComponent.Texts.genderTextSecondary
            ),
            password = settingsAccount.password,
            isGenderEditable = settingsAccount.isGenderChangeEligible
        )
    }
}
