/*
 * Renders one list row from a ListViewData: an optional leading icon, a title with an optional
 * subtitle, and an optional trailing action, all on the theme's surface color. The icon, title,
 * subtitle and arrow tints are looked up with the enabled flag. A Switch action keeps its own
 * checked state in the composition, seeded from the data, and reports each toggle through the
 * action's callback. The private previews render the item with different combinations of icon,
 * plain or highlighted subtitle, and action type.
 */
package design.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import design.R

/**
 * Item pour une liste quelconque
 *
 * @param data Data d'un item de la list
 * @param modifier Modifier appliqué sur la list item
 * @param enabled Indique si l'item est activé ou non
 * @param onClick Action appliqué sur un clic sur la list item
 */
@Composable
fun ItemList(modifier: Modifier = Modifier, data: ListViewData, enabled: Boolean = true, onClick: () -> Unit = {}) {
    // Background and clickable come before the 16dp padding, so the whole row, padding included,
    // is tinted and tappable. The caller's modifier is chained last, so it acts inside the padded
    // area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .clickable(onClick = onClick)
            .padding(16.dp)
            .then(modifier)
    ) {
        // With no iconId, the title column starts right at the left padding.
        data.iconId?.let { icon ->
            val iconMod = Modifier
                .padding(end = 16.dp)
                .size(24.dp)

            // Row children default to top alignment. The icon is centered only for a one-line
            // item; with a subtitle it stays at the top, level with the title.
            Icon(
                modifier = if (data.subtitle == null) iconMod.align(Alignment.CenterVertically) else iconMod,
                painter = painterResource(icon),
                contentDescription = null,
                tint = AppTheme.colors.onSurfaceState(enabled).value
            )
        }
        // weight(1f) gives this column all the width left after the icon and the action, which
        // pushes the action to the far end of the row.
        Column(
            Modifier
                .padding(end = 16.dp)
                .align(Alignment.CenterVertically)
                .weight(1f)
        ) {
            Text(
                text = data.title,
                color = AppTheme.colors.onSurfaceState(enabled).value,
                style = AppTheme.typography.bodyStrong
            )

            // A Row at IntrinsicSize.Min takes the height of its tallest child, so the
            // fillMaxHeight text stretches to the highlight icon's height when that icon is shown.
            data.subtitle?.let { secondaryText ->
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min)
                ) {
                    Text(
                        modifier = Modifier.fillMaxHeight(),
                        text = secondaryText.text,
                        color = if (secondaryText.highlight) {
                            AppTheme.colors.highlightedState(enabled).value
                        } else {
                            AppTheme.colors.secondaryVariantState(enabled).value
                        },
                        style = AppTheme.typography.caption
                    )

                    // A highlighted subtitle is followed by the highlight icon, tinted with the
                    // same color as the text. The icon has no size modifier, so it keeps the
                    // drawable's own size.
                    if(secondaryText.highlight) {
                        Icon(
                            painter = painterResource(R.drawable.ic_highlight),
                            contentDescription = null,
                            tint = AppTheme.colors.highlightedState(enabled).value
                        )
                    }
                }
            }
        }
        // A null action leaves nothing after the text column, NoAction draws an arrow, and Badge
        // hands action.count to NotificationBadge. For Switch, a tap sets the local state first
        // and then calls action.onValueChange with the new value, so the thumb moves at once even
        // if the caller keeps the same data. A new action.checked replaces that local value.
        data.action?.let { action ->
            when (action) {
                is ListViewData.Action.NoAction -> Icon(
                    painter = painterResource(R.drawable.ic_arrow),
                    contentDescription = null,
                    tint = AppTheme.colors.onSurfaceState(enabled).value
                )
                is ListViewData.Action.Switch -> {
                    // Seeded from action.checked, and seeded again whenever action.checked changes.
                    val checked = remember(action.checked) { mutableStateOf(action.checked) }

                    // The toggle is handled by the modifier, so the switch itself takes no callback
                    Switch(
                        checked = checked.value,
                        onCheckedChange = null,
                        modifier = Modifier.toggleable(
                            value = checked.value,
                            onValueChange = {
                                checked.value = it
                                action.onValueChange(checked.value)
                            }
                        ),
                        colors = SwitchDefaults.colors(checkedThumbColor = AppTheme.colors.primary)
                    )
                }
                is ListViewData.Action.Badge -> NotificationBadge(count = action.count)
            }
        }
    }
}

@Preview(name = "Simple Item")
@Composable
private fun SimpleItemPreview(){
    AppTheme{
        // ListViewData("Title") relies on the defaults of the other fields, giving a row with only
        // a title.
        ItemList(data = ListViewData("Title"))
    }
}

@Preview(name = "Simple Item Icon")
@Composable
private fun SimpleItemIconPreview(){
    AppTheme{
        ItemList(data = ListViewData("Title", R.drawable.ic_preview_item, ListViewData.Subtitle("subtitle")))
    }
}

@Preview(name = "Simple Item Highlight")
@Composable
private fun SimpleItemIconHighlightPreview(){
    AppTheme{
        ItemList(data = ListViewData("Title", R.drawable.ic_preview_item, ListViewData.Subtitle("subtitle", highlight = true)))
    }
}

@Preview(name = "Item Switch Without Subtitle")
@Composable
private fun ItemSwitchWithoutSubtitlePreview(){
    AppTheme{
        // Switch(true) starts checked; with no subtitle, the leading icon is centered vertically.
        ItemList(data = ListViewData("Title", R.drawable.ic_preview_item, action = ListViewData.Action.Switch(true)))
    }
}

@Preview(name = "Item Switch")
@Composable
private fun ItemSwitchPreview(){
    AppTheme{
        ItemList(data = ListViewData("Title", R.drawable.ic_preview_item, ListViewData.Subtitle("subtitle"), action = ListViewData.Action.Switch(true)))
    }
}

@Preview(name = "Item Badge Without Subtile")
@Composable
private fun ItemBagdeWithoutSubtitlePreview(){
    AppTheme{
        // Badge(2) passes a count of 2 to NotificationBadge.
        ItemList(data = ListViewData("Title", R.drawable.ic_preview_action, action = ListViewData.Action.Badge(2)))
    }
}

@Preview(name = "Item Badge")
@Composable
private fun ItemBagdePreview(){
    AppTheme{
        ItemList(data = ListViewData("Title", R.drawable.ic_preview_action, ListViewData.Subtitle("subtitle"), action = ListViewData.Action.Badge(2)))
    }
}

@Preview(name = "Item Arrow Without subtitle")
@Composable
private fun ItemArrowWithoutSubtitlePreview(){
    // The two arrow previews wrap the item in PaymentTheme, while the others use AppTheme.
    PaymentTheme{
        ItemList(data = ListViewData("Title", R.drawable.ic_preview_action, action = ListViewData.Action.NoAction))
    }
}

@Preview(name = "Item Arrow")
@Composable
private fun ItemArrowPreview(){
    PaymentTheme{
        ItemList(data = ListViewData("Title", R.drawable.ic_preview_action, ListViewData.Subtitle("subtitle"), action = ListViewData.Action.NoAction))
    }
}
