package design.compose

import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import resources.R

/**
 * The generic loading error, as a card holding an [ErrorLayout] whose button retries.
 */
@Composable
fun ErrorCard(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Card(modifier = modifier) {
        ErrorLayout(
            data = ErrorLayoutData(
                title = stringResource(R.string.error_card_title),
                subtitle = stringResource(R.string.error_card_message),
                button = stringResource(R.string.error_card_retry),
            ),
            onClick = onRetry,
        )
    }
}
