/*
 * Draws the alerts screen for an OptinState: a titled scaffold whose body shows the group list
 * when loaded, an error layout with a retry button when empty, and a centered spinner while
 * loading. These functions hold no state of their own. The state and all callbacks come from the
 * caller, which lets the preview drive them with fixed values.
 */
package app.notifications

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.settings.alerts.R
import design.compose.AppTheme
import design.compose.CenteredTopTitleBar
import design.compose.ErrorLayout
import design.compose.ErrorLayoutData
import optin3.OptinGroupViewData
import optin3.OptinState

/**
 * Picks the body from the state's subtype, and any subtype other than loaded, empty or loading
 * draws nothing under the title bar. onBack is wired to the bar's navigation action. onRetry
 * reaches only the empty state's error layout, so an empty result is shown as an error the user
 * can retry.
 */
@Composable
internal fun AlertsContent(state: OptinState, onClick: (OptinGroupViewData) -> Unit, onBack: () -> Unit, onRetry: () -> Unit) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CenteredTopTitleBar(
                title = stringResource(R.string.title_screen),
                onNavigation = onBack
            )
        },
        content = { innerPadding ->
            when (state) {
                is OptinState.OptinStateLoaded -> alertsContentData(
                    state,
                    onClick,
                    innerPadding
                )

                is OptinState.OptinStateEmpty -> AlertsError(innerPadding, onClick = onRetry)

                is OptinState.OptinStateLoading -> AlertsLoading(innerPadding)

                else -> {}
            }
        }
    )
}

/**
 * Renders once for each value from AlertsStateProvider, with no-op callbacks, wrapped in AppTheme.
 */
@Preview(name = "Data")
@Composable
private fun AlertsContentDataPreview(@PreviewParameter(AlertsStateProvider::class) state: OptinState) {
    AppTheme {
        AlertsContent(
            state = state,
            onClick = {},
            onBack = {},
            onRetry = {}
        )
    }
}

/**
 * The scaffold padding is applied before fillMaxSize so the error layout starts below the title
 * bar, and it is anchored at the top center of the remaining space.
 */
@Composable
fun AlertsError(innerPadding: PaddingValues, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        ErrorLayout(
            data = ErrorLayoutData(
                title = stringResource(R.string.alerts_error_title),
                subtitle = stringResource(R.string.alerts_error_message),
                button = stringResource(R.string.alert_retry)
            ),
            onClick = onClick
        )
    }
}

/**
 * Uses the same padding as the error view, but the spinner is centered in the remaining space.
 */
@Composable
fun AlertsLoading(innerPadding: PaddingValues) {
    Box(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
