/*
 * Wraps CenteredTopAppBar with a single centered text title and passes the navigation callback,
 * icon and actions slot straight through. Two previews render the bar inside AppTheme, one with an
 * action and one without.
 */
package design.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.R

/**
 * By default the bar shows the ic_back drawable and no actions. The title fills the content width
 * minus 68dp of end padding, so the text is centered within that narrower span rather than the
 * full slot.
 */
@Composable
fun CenteredTopTitleBar(
    title: String,
    onNavigation: () -> Unit,
    @DrawableRes iconRes: Int = R.drawable.ic_back,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The title Text is the bar's content slot.
    CenteredTopAppBar(
        onNavigation = onNavigation,
        navigationIcon = iconRes,
        content = {
            Text(
                text = title,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 68.dp)
            )
        },
        actions = actions
    )
}

@Preview(name = "CenteredTopTitleBar")
@Composable
private fun CenteredTopTitleBarPreview() {
    AppTheme {
        CenteredTopTitleBar(
            title = "Title",
            onNavigation = {}
        )
    }
}

@Preview(name = "CenteredTopTitleBar with action")
@Composable
private fun CenteredTopTitleBarActionPreview() {
    // This is the same bar with one Add icon button in the actions slot, and its click does
    // nothing.
    AppTheme {
        CenteredTopTitleBar(
            title = "Title",
            onNavigation = {},
            actions = {
                IconButton(onClick = {}) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            }
        )
    }
}
