package app.notifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.settings.alerts.R
import design.compose.ItemList
import design.compose.ListViewData
import optin3.OptinGroupViewData
import optin3.OptinState

/**
 * The alert settings list: one row per opt-in group (icon, title, the channels it goes to); a tap
 * opens that group.
 */
@Composable
internal fun alertsContentData(
    state: OptinState.OptinStateLoaded,
    onClick: (OptinGroupViewData) -> Unit,
    innerPadding: PaddingValues
) {
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .verticalScroll(rememberScrollState())
    ) {
        for (group in state.data) {
            ItemList(
                data = ListViewData(
                    title = stringResource(group.titleRes)
                        .format(stringResource(R.string.alerts_title_argument)),
                    iconId = group.iconRes,
                    subtitle = ListViewData.Subtitle(group.subtitle)
                ),
                onClick = { onClick(group) }
            )
        }
    }
}
