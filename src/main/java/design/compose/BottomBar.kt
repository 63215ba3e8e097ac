/*
 * Draws a bottom navigation bar from a list of item data and marks one item as selected by
 * comparing its route with a shared mutable route state. Each item shows its icon and a label that
 * does not wrap. When the item has a badge, the icon is wrapped in a badged box. Clicking an item
 * writes its route into that state, which recomposes the bar with the new selection. A preview
 * renders a sample five-item bar for each theme variant.
 */
package design.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import resources.R

/**
 * Draws a badge in the selected colour with 16 dp of top padding, and draws it with no text when
 * the badge has no label. Font padding is turned off so the caption sits centred inside the small
 * badge.
 */
@Composable
private fun Badge(badge: BadgeViewData) {
    Badge(
        modifier = Modifier.padding(top = 16.dp),
        backgroundColor = AppTheme.colors.selected,
    ) {
        badge.label?.let {
            Text(text = it, style = AppTheme.typography.caption.copy(platformStyle = PlatformTextStyle(includeFontPadding = false)), textAlign = TextAlign.Center)
        }
    }
}

/**
 * If no selectedRoute is passed in, selection starts at the first item's route, or at null when
 * items is empty, so nothing is selected. Selection is decided by route equality, so two items
 * that share a route are highlighted together.
 */
@Composable
fun BottomNavigation(
    modifier: Modifier = Modifier,
    items: List<NavigationItemViewData> = listOf(),
    selectedRoute: MutableState<String?> = remember { mutableStateOf(items.firstOrNull()?.route) },
) {
    BottomNavigation(
        modifier = modifier,
        backgroundColor = AppTheme.colors.surface,
    ) {
        items.forEach { item ->
            val selectedColor = AppTheme.colors.selected
            val unselectedColor = AppTheme.colors.unselected
            // The click handler is remembered per state and item, so the same lambda is reused
            // across recompositions unless either of them changes.
            BottomNavigationItem(
                selected = selectedRoute.value == item.route,
                onClick = remember(selectedRoute, item) { { selectedRoute.value = item.route } },
                icon = {
                    // Items with a badge wrap their icon in a badged box
                    item.badge?.let {
                        BadgedBox(
                            badge = {
                                Badge(badge = it)
                            },
                        ) {
                            Icon(item)
                        }
                    } ?: run {
                        Icon(item)
                    }
                },
                label = { Text(text = item.label, softWrap = false) },
                selectedContentColor = selectedColor,
                unselectedContentColor = unselectedColor,
            )
        }
    }
}

/**
 * Renders one bar for each theme variant supplied by VariantsProvider, covering an item with an
 * unlabelled badge, one labelled "+99" and one labelled "3".
 */
@Preview(name = "BottomNavigation")
@Composable
fun BottomNavigationPreview(
    @PreviewParameter(VariantsProvider::class) theme: ColorRole
) {
    val items = listOf(
        NavigationItemViewData(
            label = "Discover",
            iconResId = R.drawable.ic_discover,
            route = "/discover",
            badge = null,
        ),
        NavigationItemViewData(
            label = "Activity",
            iconResId = R.drawable.ic_activity,
            route = "/interactions",
            badge = null,
        ),
        NavigationItemViewData(
            label = "Meeting",
            iconResId = R.drawable.ic_meeting,
            route = "/date",
            badge = BadgeViewData(),
        ),
        NavigationItemViewData(
            label = "Inbox",
            iconResId = R.drawable.ic_inbox,
            route = "/inbox/list",
            badge = BadgeViewData(label = "+99"),
        ),
        NavigationItemViewData(
            label = "Me",
            iconResId = R.drawable.ic_me,
            route = "/manage",
            badge = BadgeViewData(label = "3"),
        )
    )
    theme.Wrapper {
        BottomNavigation(items = items, modifier = Modifier.height(56.dp))
    }
}

/**
 * The content description is null, so the icon itself is not announced and the item's label text
 * carries its meaning.
 */
@Composable
private fun Icon(item: NavigationItemViewData) {
    Icon(painter = painterResource(item.iconResId), contentDescription = null)
}
