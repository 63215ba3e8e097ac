/*
 * Supplies sample data for Compose previews: one loaded opt-in state holding two groups, messages
 * and visits. Each group gets a channel label string, several string resources, an icon drawable
 * and an empty list. Previews get this data by reading the values sequence that
 * PreviewParameterProvider defines.
 */
package app.notifications

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.settings.alerts.R
import notificationsettings.AlertType
import optin3.OptinGroupViewData
import optin3.OptinState

class AlertOptinGroupsProvider : PreviewParameterProvider<OptinState.OptinStateLoaded> {

    /**
     * The sequence has exactly one element, so a preview that uses this provider renders once,
     * with both groups shown in the same loaded state.
     */
    override val values: Sequence<OptinState.OptinStateLoaded> = sequenceOf(
        OptinState.OptinStateLoaded(
            data = listOf(
                OptinGroupViewData(
                    AlertType.MESSAGES,
                    "Site, push",
                    R.string.settings_alerts_messages_title,
                    R.string.settings_alerts_messages_site_and_push_title,
                    R.string.settings_alerts_messages_description,
                    R.drawable.ic_alerts_messages,
                    emptyList()
                ),
                OptinGroupViewData(
                    AlertType.VISITS,
                    "E-mail",
                    R.string.settings_alerts_visits_title,
                    R.string.settings_alerts_visits_email_title,
                    R.string.settings_alerts_visits_description,
                    R.drawable.ic_alerts_visits,
                    emptyList()
                )
            )
        )
    )
}
