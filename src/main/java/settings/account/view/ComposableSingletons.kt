/*
 * Keeps one composable lambda that renders accountCard with fixed sample account values, a null
 * email state and no-op callbacks, so the card can be drawn without view models or a router.
 */
package settings.account.view

import androidx.compose.runtime.Composable
import settings.account.R
import settings.account3.SettingsAccountViewData

/**
 * Because this is an object, the lambda is created once and shared by every use of lambda1.
 */
object ComposableSingletons {
    // Preview content for the account card with sample data.
    val lambda1: @Composable () -> Unit = {
        accountCard(
            account = SettingsAccountViewData(
                "aboId",
                "Nickname",
                "preview@email.com",
                true,
                null,
                R.drawable.ic_email_validated,
                "City",
                "Female",
                "****",
                true,
            ),
            emailState = null,
            onEditFirstName = { },
            onEditCity = { },
            onEditGender = { },
            onPassword = { },
            onSendEmailValidation = { },
        )
    }
}
