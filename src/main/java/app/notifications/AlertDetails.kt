/*
 * Renders the detail screen for one opt-in group: a raised card with the group's icon and title, a
 * description paragraph, and then a list of switches chosen by the group's type. AlertDetails
 * builds the header and description, then passes the group and the callback to ItemOffersView for
 * the OFFERS type or to ItemSimpleView for every other type. None of these composables keeps
 * state. Each switch shows the checked value from the data it is given and reports a toggle by
 * calling onValueChange with that opt-in's id and the new value, so the caller must supply updated
 * data for a switch to change. AlertDetailsPreview runs sample groups through the same path.
 */
package app.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.settings.alerts.R
import design.compose.AppTheme
import design.compose.iconBackground
import design.compose.iconTint
import design.compose.text
import design.compose.ItemList
import design.compose.ListViewData
import design.compose.ListViewData.Action
import notificationsettings.AlertType
import optin3.OptinGroupViewData

/**
 * Stacks the header card, the description and the type-specific switch list in one Column, inset
 * by the innerPadding the caller supplies.
 */
@Composable
fun AlertDetails(
    innerPadding: PaddingValues,
    optinGroupViewData: OptinGroupViewData,
    onValueChange: (String, Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(innerPadding)
    ) {
        Surface(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = AppTheme.colors.background,
            elevation = 8.dp
        ) {
            Row(modifier = Modifier.padding(16.dp)) {
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .background(AppTheme.colors.iconBackground, CircleShape)
                ) {
                    // contentDescription is null, so accessibility services skip the icon and rely
                    // on the title text beside it.
                    Icon(
                        painter = painterResource(optinGroupViewData.iconRes),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center),
                        tint = AppTheme.colors.iconTint
                    )
                }
                // The group's title resource is used as a format pattern and filled with the
                // alerts_title_argument string. A title with no placeholder is shown unchanged,
                // because String.format ignores extra arguments.
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .align(Alignment.CenterVertically),
                    text = stringResource(optinGroupViewData.titleRes)
                        .format(stringResource(R.string.alerts_title_argument)),
                    color = AppTheme.colors.text,
                    style = AppTheme.typography.title
                )
            }
        }
        Text(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .padding(top = 24.dp),
            text = stringResource(optinGroupViewData.descriptionRes),
            color = AppTheme.colors.text,
            style = AppTheme.typography.body
        )
        // Only AlertType.OFFERS gets the fixed two-section layout; every other type falls through
        // to the generic list.
        when (optinGroupViewData.type) {
            AlertType.OFFERS -> ItemOffersView(optinGroupViewData, onValueChange)
            else -> ItemSimpleView(optinGroupViewData, onValueChange)
        }
    }
}

@Preview(name = "Alert details data")
@Composable
fun AlertDetailsPreview(
    @PreviewParameter(NotificationSettingsProvider::class)
    item: OptinGroupViewData
) {
    // PaddingValues.Absolute() with no arguments gives zero padding on every side.
    AlertDetails(
        PaddingValues.Absolute(),
        item,
        // value changes are ignored in the preview
        { _, _ -> }
    )
}

/**
 * Requires optins to hold at least four entries in a fixed order. With fewer entries, indexing
 * throws IndexOutOfBoundsException during composition, and any entries past index 3 are never
 * shown.
 */
@Composable
fun ItemOffersView(item: OptinGroupViewData, onValueChange: (String, Boolean) -> Unit) {
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        text = stringResource(R.string.alerts_offers_first_section_title),
        color = AppTheme.colors.text,
        style = AppTheme.typography.bodyStrong
    )
    Spacer(Modifier.height(8.dp))
    // Positions carry the meaning here: indices 0 to 2 form the first section and index 3 stands
    // alone in the second, so reordering the source list moves the wrong switch under each header.
    val availableAppLoad = item.optins[0]
    val availableFreeViews = item.optins[1]
    val availableForExchange = item.optins[2]
    val calculateExchangeValue = item.optins[3]
    ItemList(
        data =
        ListViewData(
            title = stringResource(availableAppLoad.titleRes)
                .format(stringResource(R.string.alerts_title_argument)),
            action = Action.Switch(
                checked = availableAppLoad.checked,
                onValueChange = { onValueChange(availableAppLoad.id, it) }
            )
        )
    )
    ItemList(
        data =
        ListViewData(
            title = stringResource(availableFreeViews.titleRes)
                .format(stringResource(R.string.alerts_title_argument)),
            action = Action.Switch(
                checked = availableFreeViews.checked,
                onValueChange = { onValueChange(availableFreeViews.id, it) }
            )
        )
    )
    // Unlike the other three rows, this title is not passed through format, so its resource text
    // is shown as written.
    ItemList(
        data =
        ListViewData(
            title = stringResource(availableForExchange.titleRes),
            action = Action.Switch(
                checked = availableForExchange.checked,
                onValueChange = { onValueChange(availableForExchange.id, it) }
            )
        )
    )
    Spacer(Modifier.height(8.dp))
    // The second header separates the exchange-value switch from the three availability switches
    // above it.
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        text = stringResource(R.string.alerts_offers_second_section_title),
        color = AppTheme.colors.text,
        style = AppTheme.typography.bodyStrong
    )
    Spacer(Modifier.height(8.dp))
    ItemList(
        data =
        ListViewData(
            title = stringResource(calculateExchangeValue.titleRes)
                .format(stringResource(R.string.alerts_title_argument)),
            action = Action.Switch(
                checked = calculateExchangeValue.checked,
                onValueChange = { onValueChange(calculateExchangeValue.id, it) }
            )
        )
    )
}

/**
 * Lists every opt-in under one shared header in list order, each row with its own icon. An empty
 * list shows only the header and spacer.
 */
@Composable
fun ItemSimpleView(item: OptinGroupViewData, onValueChange: (String, Boolean) -> Unit) {
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        text = stringResource(R.string.alerts_section_title),
        color = AppTheme.colors.text,
        style = AppTheme.typography.bodyStrong
    )
    Spacer(Modifier.height(8.dp))
    // Each lambda captures its own optin, so a toggle reports that row's id with the new state.
    // For example, switching off the row whose id is "x" calls onValueChange("x", false).
    for (optin in item.optins) {
        ItemList(
            data =
            ListViewData(
                title = stringResource(optin.titleRes),
                iconId = optin.iconRes,
                action = Action.Switch(
                    checked = optin.checked,
                    onValueChange = { onValueChange(optin.id, it) }
                )
            )
        )
    }
}
