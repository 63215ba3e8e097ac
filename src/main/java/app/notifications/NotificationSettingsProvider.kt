package app.notifications

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import optin3.OptinGroupViewData

/**
 * Each opt-in group of the alerts preview state, for the alert details preview.
 */
class NotificationSettingsProvider : PreviewParameterProvider<OptinGroupViewData> {
    override val values: Sequence<OptinGroupViewData> =
        AlertOptinGroupsProvider().values.flatMap { it.data.asSequence() }
}
