/*
 * Supplies fixed OptinState values for the AlertsContent preview, one for each branch the content
 * draws: a loaded state with two groups, the empty state and the loading state. The preview
 * therefore renders three times, in this order.
 */
package app.notifications

import app.settings.alerts.R
import optin3.OptinGroupViewData
import optin3.OptinState
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import notificationsettings.AlertType

internal class AlertsStateProvider : PreviewParameterProvider<OptinState> {
    /**
     * The two loaded groups, MESSAGES and VISITS, carry no optins. They differ only in their
     * AlertType and in the string and drawable resources used for their title, notification text,
     * description and icon.
     */
    override val values: Sequence<OptinState> = sequenceOf(
        OptinState.OptinStateLoaded(
            listOf(
                OptinGroupViewData(
                    type = AlertType.MESSAGES,
                    subtitle = "",
                    titleRes = R.string.alerts_messages_title,
                    notificationRes = R.string.alerts_messages_subtitle,
                    descriptionRes = R.string.alerts_messages_description,
                    iconRes = R.drawable.ic_settings_alerts_messages,
                    optins = emptyList()
                ),
                OptinGroupViewData(
                    type = AlertType.VISITS,
                    subtitle = "",
                    titleRes = R.string.alerts_featured_title,
                    notificationRes = R.string.alerts_featured_subtitle,
                    descriptionRes = R.string.alerts_featured_description,
                    iconRes = R.drawable.ic_settings_alerts_features,
                    optins = emptyList()
                )
            )
        ),
        OptinState.OptinStateEmpty,
        OptinState.OptinStateLoading
    )
}
