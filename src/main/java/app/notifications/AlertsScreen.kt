/*
 * Connects AlertsViewModel to AlertsContent. The view model comes from the given factory, and its
 * liveData is observed as Compose state. load() runs on every lifecycle start and on retry, and
 * each emitted state redraws the content.
 */
package app.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.settings.alerts.AlertsViewModel
import net.jalvivia.android.compose.LifecycleEffect
import optin3.OptinGroupViewData
import optin3.OptinState

@Composable
internal fun AlertsScreen(factory: ViewModelProvider.Factory, onClick: (OptinGroupViewData) -> Unit, onBack: () -> Unit) {
    val viewModel = viewModel<AlertsViewModel>(factory = factory)
    // Until liveData emits, the screen shows the loading state.
    val state by viewModel.liveData.observeAsState(OptinState.OptinStateLoading)

    // Reloads on every start, so returning to the screen refreshes the groups.
    LifecycleEffect(onStart = { viewModel.load() })

    AlertsContent(
        state = state,
        onClick = onClick,
        onBack = onBack,
        onRetry = { viewModel.load() }
    )
}
