/*
 * Shows the account email with a status icon and, when the email is not validated, a tappable card
 * about resending the validation email. The icon and card depend on two inputs: the tri-state
 * isValid and the nullable resend state. isValid == true gives a check icon and no card. A
 * successful resend gives a warning-tinted pending icon. Anything else gives an alarm icon. Only
 * isValid == false shows a card. Both card variants call onSendEmailValidation when tapped. The
 * previews at the end render four of these input combinations.
 */
package settings.account.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import design.compose.AppTheme
import design.compose.ErrorTheme
import design.compose.NeutralTheme
import design.compose.PaymentTheme
import design.compose.warning
import net.jalvivia.android.settings.account.R
import settings.account3.EmailResendState

/**
 * Only true counts as validated and only false produces a card, so a null isValid shows the alarm
 * icon with no card beneath it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EmailSection(
    email: String,
    isValid: Boolean?,
    onSendEmailValidation: () -> Unit,
    state: EmailResendState?
) {
    Column {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // weight(1f) gives the label all remaining row width, which pushes the status icon to
            // the end of the row.
            UserInformation(
                modifier = Modifier.weight(1f),
                label = stringResource(id = R.string.settings_account_email),
                value = email
            )
            // The explicit == true is needed because isValid is nullable, and null falls through
            // to the else branch.
            if (isValid == true) {
                PaymentTheme {
                    ValidCheckIcon()
                }
            } else {
                // After a successful resend, the pending icon replaces the alarm icon whether
                // isValid is false or null.
                if (state is EmailResendState.EmailResendSuccess) {
                    Icon(
                        painter = painterResource(R.drawable.ic_email_pending),
                        contentDescription = null,
                        tint = warning
                    )
                } else {
                    ErrorTheme {
                        AlarmErrorIcon()
                    }
                }
            }
        }

        // Null isValid never reaches this block, so no card shows while validity is unknown.
        if (isValid == false) {
            if (state is EmailResendState.EmailResendSuccess) {
                NeutralTheme {
                    // The whole card is clickable, so tapping the sent confirmation calls
                    // onSendEmailValidation again. The square top-start corner with the other
                    // three rounded gives both variants the same bubble shape.
                    Card(
                        shape = RoundedCornerShape(
                            topEnd = 12.dp,
                            bottomStart = 12.dp,
                            bottomEnd = 12.dp,
                            topStart = 0.dp
                        ),
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                        backgroundColor = AppTheme.colors.surface,
                        contentColor = AppTheme.colors.onSurface,
                        elevation = 0.dp,
                        onClick = onSendEmailValidation,
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 12.dp)
                        ) {
                            Text(
                                text = stringResource(id = R.string.settings_account_email_validation_sent).format(email),
                                style = AppTheme.typography.caption
                            )
                        }
                    }
                }
            } else {
                // This branch is taken for EmailResendIdle, a null state and any state other than
                // EmailResendSuccess.
                ErrorTheme {
                    Card(
                        shape = RoundedCornerShape(
                            topEnd = 12.dp,
                            bottomStart = 12.dp,
                            bottomEnd = 12.dp,
                            topStart = 0.dp
                        ),
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                        backgroundColor = AppTheme.colors.surface,
                        contentColor = AppTheme.colors.onSurface,
                        elevation = 0.dp,
                        onClick = onSendEmailValidation,
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 12.dp)
                        ) {
                            Text(
                                text = stringResource(id = R.string.settings_account_email_not_validated),
                                style = AppTheme.typography.caption
                            )
                            Text(
                                text = stringResource(id = R.string.settings_account_email_resend),
                                style = AppTheme.typography.caption.copy(textDecoration = TextDecoration.Underline)
                            )
                            // Only the Idle state adds the extra info line, so a null state shows
                            // just the two lines above.
                            if (state is EmailResendState.EmailResendIdle) {
                                Text(
                                    text = stringResource(id = R.string.settings_account_email_resend_info),
                                    style = AppTheme.typography.caption
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shown when the email is valid; decorative only, so contentDescription is null and screen
 * readers skip it.
 */
@Composable
private fun ValidCheckIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_email_valid),
        contentDescription = null,
        tint = AppTheme.colors.onSurface,
    )
}

/**
 * Used in the fallback branch inside ErrorTheme. It is decorative, so contentDescription is null.
 */
@Composable
private fun AlarmErrorIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_email_invalid),
        contentDescription = null,
        tint = AppTheme.colors.onSurface,
    )
}

@Preview
@Composable
fun EmailSectionPendingPreview() {
    // isValid false with Idle state renders the error card with all three lines, including the
    // info line.
    AppTheme {
        EmailSection(
            email = "user@mail.example",
            isValid = false,
            state = EmailResendState.EmailResendIdle,
            onSendEmailValidation = {}
        )
    }
}

@Preview
@Composable
fun EmailSectionPendingErrorPreview() {
    // isValid false with a null state renders the same error card without the info line.
    AppTheme {
        EmailSection(
            email = "user@mail.example",
            isValid = false,
            state = null,
            onSendEmailValidation = {}
        )
    }
}

@Preview
@Composable
fun EmailSectionValidPreview() {
    // isValid true takes the first branch, so the success state has no effect: the check icon
    // shows and no card appears.
    AppTheme {
        EmailSection(
            email = "user@mail.example",
            isValid = true,
            state = EmailResendState.EmailResendSuccess(""),
            onSendEmailValidation = {}
        )
    }
}

@Preview
@Composable
fun EmailSectionInvalidPreview() {
    // A null isValid with a null state renders only the alarm icon and no card.
    AppTheme {
        EmailSection(
            email = "user@mail.example",
            isValid = null,
            state = null,
            onSendEmailValidation = {}
        )
    }
}
