/*
 * Chooses what the account settings area shows from the account state: an error card with retry
 * when the account is empty, the account card wired to the edit callbacks on success, and a
 * progress indicator while there is no state.
 */
package settings.account.view

import androidx.compose.runtime.Composable
import design.compose.ErrorCard
import progress.ProgressIndicator
import settings.account3.EmailResendState
import settings.account3.SettingsAccountState

@Composable
internal fun AccountContent(
    state: SettingsAccountState?,
    emailState: EmailResendState?,
    onEditFirstName: () -> Unit,
    onEditCity: () -> Unit,
    onEditGender: () -> Unit,
    onPassword: () -> Unit,
    onSendEmailValidation: () -> Unit,
    onRetry: () -> Unit
) {
    // The caller's onEditFirstName is passed on as the card's onEditNickname callback.
    when (state) {
        SettingsAccountState.SettingsAccountEmpty -> ErrorCard(
            onRetry = onRetry
        )
        is SettingsAccountState.Success -> AccountCard(
            account = state.account,
            accountState = emailState,
            onEditNickname = onEditFirstName,
            onEditCity = onEditCity,
            onEditGender = onEditGender,
            onEditPassword = onPassword,
            onSendEmailValidation = onSendEmailValidation,
        )
        // A null state means no value has been observed yet; any state other than these three
        // draws nothing.
        null -> ProgressIndicator()
        else -> {}
    }
}
