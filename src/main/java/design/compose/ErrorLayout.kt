/*
 * Renders an error state from an ErrorLayoutData as a centered column inside a Surface, with an
 * icon, a title, a subtitle and a button stacked top to bottom. The composable holds no state.
 * Every text and the icon come from the data object, and the button's click goes straight to the
 * caller's onClick. A preview wraps it in AppTheme with sample data.
 */
package design.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun ErrorLayout(
    data: ErrorLayoutData,
    onClick: () -> Unit,
) {
    Surface {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is drawn at its own size. Its null content description makes accessibility
            // services treat it as decorative, and the 56dp top padding is the only gap above it.
            Image(
                painter = painterResource(id = data.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 56.dp),
            )
            // Both texts are centered by the column's alignment and also by TextAlign.Center, so
            // wrapped lines stay centered too. The title sits 32dp below the icon and the subtitle
            // 8dp below the title.
            Text(
                text = data.title,
                modifier = Modifier.padding(top = 32.dp),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )
            Text(
                text = data.subtitle,
                modifier = Modifier.padding(top = 8.dp),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
            MediumButton(
                onClick = onClick,
                modifier = Modifier
                    .padding(top = 32.dp),
            ) {
                Text(text = data.button)
            }
        }
    }
}

@Preview
@Composable
private fun ErrorLayoutPreview() {
    AppTheme {
        // The trailing empty lambda is the onClick argument, so tapping the preview's button does
        // nothing.
        ErrorLayout(data = ErrorLayoutData(
            iconRes = R.drawable.ic_placeholder,
            title = "Could not register your account",
            subtitle = "Please, try again",
            button = "Log In"
        )
        ) {}
    }
}
