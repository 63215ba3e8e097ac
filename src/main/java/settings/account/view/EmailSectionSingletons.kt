package settings.account.view

import accountres.R
import settings.account3.EmailResendState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import design.compose.AppTheme

// Composable lambdas used by the email section and its previews.
internal object EmailSectionSingletons {

    /**
     * Leading icon shown when the email is valid; decorative only, so contentDescription is null
     * and screen readers skip it.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_email_valid),
            contentDescription = null,
            tint = AppTheme.colors.onSurface,
        )
    }

    /**
     * Counterpart icon for an invalid email, also decorative and tinted the same as the valid one.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_email_invalid),
            contentDescription = null,
            tint = AppTheme.colors.onSurface,
        )
    }

    /**
     * Previews share one address and differ only in validity and resend state.
     */
    val lambda3: @Composable () -> Unit = {
        EmailSection(
            email = "preview@email.com",
            emailValid = true,
            onClick = { },
            emailResendState = null,
        )
    }

    val lambda4: @Composable () -> Unit = {
        EmailSection(
            email = "preview@email.com",
            emailValid = false,
            onClick = { },
            emailResendState = null,
        )
    }

    /**
     * Preview of an unverified email whose resend succeeded; the empty string fills the success
     * payload.
     */
    val lambda5: @Composable () -> Unit = {
        EmailSection(
            email = "preview@email.com",
            emailValid = false,
            onClick = { },
            emailResendState = EmailResendState.EmailResendSuccess(""),
        )
    }

    /**
     * Preview of an unverified email with no resend in flight.
     */
    val lambda6: @Composable () -> Unit = {
        EmailSection(
            email = "preview@email.com",
            emailValid = false,
            onClick = { },
            emailResendState = EmailResendState.EmailResendIdle,
        )
    }
}
