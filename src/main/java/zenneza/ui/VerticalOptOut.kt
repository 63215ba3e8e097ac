/*
 * Builds an opt-out confirmation screen: a centred column with an illustration, a caption, a
 * warning, and confirm and cancel buttons, plus a dialog that wraps it. The dialog's one close
 * callback is passed to the dialog, its closable layout and the cancel button. A preview shows the
 * bare content inside the app theme.
 */
package zenneza.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import design.compose.AppTheme
import design.compose.ClosableDialogLayout
import design.compose.AppButton
import design.compose.MediumButton
import design.compose.AppDialog
import design.compose.PaymentTheme

import net.jalvivia.android.me.settings.preferences.R

@Composable
fun VerticalOptOut(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description tells accessibility services to treat the illustration as
        // decorative.
        Image(
            painter = painterResource(id = R.drawable.vertical_optout_illustration),
            contentDescription = null
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.vertical_optout_caption)
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.vertical_optout_warning)
        )
        // Only the confirm button is wrapped in the payment theme, so the cancel button below
        // keeps the outer theme and sets its tertiary colours itself.
        PaymentTheme {
            MediumButton(
                onClick = onConfirm,
                modifier = Modifier
                    .padding(top = 16.dp)
            ) {
                Text(text = "Confirm")
            }
        }
        MediumButton(
            onClick = onCancel,
            colors = AppButton.colorTertiary()
        ) {
            Text(text = "Cancel")
        }
    }
}

@Composable
fun VerticalOptOutDialog(
    onConfirm: () -> Unit,
    onClose: () -> Unit,
) {
    AppDialog(
        onClose = onClose
    ) {
        ClosableDialogLayout(onClose = onClose) {
            // Because onClose is also passed as onCancel, the cancel button, the close control and
            // dismissing the dialog all call the same callback.
            VerticalOptOut(onConfirm, onClose)
        }
    }
}

@Preview
@Composable
fun VerticalOptOutPreview() {
    AppTheme {
        // With empty lambdas, both buttons do nothing in the preview.
        VerticalOptOut({}, {})
    }
}
