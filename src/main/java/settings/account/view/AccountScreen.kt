/*
 * Connects the account and email view models to AccountContent. It loads the account from
 * LifecycleEffect's onStart callback and observes the LiveData of both view models as Compose
 * state. It turns each edit action into an Activity launch through the router. Email validation
 * and retry call the view models directly.
 */
package settings.account.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import app.navigation.Router
import net.jalvivia.android.compose.LifecycleEffect
import settings.account.EmailViewModel
import settings.account.SettingsAccountViewModel

@Composable
internal fun AccountScreen(
    settingsAccountViewModel: SettingsAccountViewModel,
    emailViewModel: EmailViewModel,
    router: Router
) {
    // Retry later calls the same loadAccount method, so a failed load and a start both go through
    // one code path.
    LifecycleEffect(onStart = { settingsAccountViewModel.loadAccount() })
    // The Context is read during composition so the click lambdas can start Activities with it
    // later.
    val context = LocalContext.current
    // Both observations start from null, which AccountContent shows as a progress indicator until
    // the account LiveData emits.
    val accountState = settingsAccountViewModel.state.observeAsState(null)
    val emailState = emailViewModel.state.observeAsState(null)

    AccountContent(
        state = accountState.value,
        emailState = emailState.value,
        onEditFirstName = {
            context.startActivity(
                router.account.createEditPseudoCityIntent()
            )
        },
        onEditCity = {
            context.startActivity(
                router.account.createEditPseudoCityIntent()
            )
        },
        onEditGender = {
            context.startActivity(
                router.account.createChangeGenderIntent()
            )
        },
        onPassword = {
            context.startActivity(
                router.account.createPasswordIntent()
            )
        },
        onSendEmailValidation = emailViewModel::resendEmail,
        onRetry = settingsAccountViewModel::loadAccount
    )
}
