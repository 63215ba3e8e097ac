/*
 * Wraps Compose dialogs so they ignore the platform width limit and keep 32dp side padding, and
 * offers a surface layout with a close button above caller content. ComposableDialog takes its
 * visibility from a caller-owned MutableState: it shows the dialog only while the value is true,
 * clears it on dismissal before running onDismiss, and gives content a setter to hide itself.
 * AppDialog leaves visibility to its caller.
 */
package design.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Deprecated("", ReplaceWith("ComposableDialog"))
@Composable
fun AppDialog(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Without usePlatformDefaultWidth = false the platform width cap would apply, and the Box
    // padding could not set the side margins.
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(modifier = Modifier.padding(horizontal = 32.dp)) {
            content()
        }
    }
}

@Composable
fun ClosableDialogLayout(onClose: () -> Unit, content: @Composable () -> Unit = {}) {
    Surface(shape = MaterialTheme.shapes.large) {
        Column {
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 8.dp, end = 8.dp),
            ) {
                Text(text = "CLOSE")
            }
            content()
        }
    }
}

@Preview
@Composable
fun ClosableDialogLayoutPreview() {
    AppTheme {
        ClosableDialogLayout(
            onClose = {},
            content = {
                Text(
                    modifier = Modifier.padding(bottom = 40.dp),
                    textAlign = TextAlign.Center,
                    text = "Device configured successfully",
                )

                Button(modifier = Modifier.fillMaxWidth(.6f), onClick = {}) {
                    Text(text = "Download Credential")
                }
            },
        )
    }
}

@Composable
fun ComposableDialog(
    showDialog: MutableState<Boolean>,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    onDismiss: () -> Unit = {},
    content: @Composable (setVisible: (Boolean) -> Unit) -> Unit,
) {
    // When the value is false the Dialog is not composed, so the window closes.
    if (showDialog.value) {
        Dialog(
            onDismissRequest = {
                showDialog.value = false
                onDismiss()
            },
            properties = properties,
        ) {
            Box(modifier = Modifier.padding(horizontal = 32.dp)) {
                // Passing false hides the dialog on recomposition but does not call onDismiss.
                content { isVisible -> showDialog.value = isVisible }
            }
        }
    }
}
