/*
 * Shows the detail screen for one alert opt-in group: a full-size scaffold whose top bar shows the
 * group title and calls onBack, and whose body is drawn by AlertDetails. The body reports only
 * (optinGroupId, isOptIn); this screen adds the group's AlertType before passing the change up to
 * the caller.
 */
package app.notifications

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.settings.alerts.R
import notificationsettings.AlertType
import optin3.OptinGroupViewData
import design.compose.CenteredTopTitleBar
import kotlin.Unit

@Composable
fun AlertDetailsScreen(
    optinGroupViewData: OptinGroupViewData,
    onValueChange: (AlertType, optinGroupId: String, isOptIn: Boolean) -> Unit,
    onBack: () -> Unit
) {
    // The group's title resource is used as a format string and filled with the general alerts
    // title, so a title without a format specifier simply ignores that argument.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CenteredTopTitleBar(
                title = stringResource(optinGroupViewData.titleRes)
                    .format(stringResource(R.string.alerts_title)),
                onNavigation = onBack
            )
        }
    ) { contentPadding ->
        AlertDetails(
            contentPadding,
            optinGroupViewData = optinGroupViewData,
            onValueChange = { optinGroupId, isOptIn ->
                onValueChange(
                    /* type = */ optinGroupViewData.type,
                    /* optinGroupId = */ optinGroupId,
                    /* isOptIn = */ isOptIn
                )
            }
        )
    }
}
