/*
 * Wraps the Material TopAppBar with a clickable navigation icon, the theme's background colour and
 * zero elevation, and the caller fills the title and trailing action slots. The three previews
 * show the bar alone, with a text title, and with one SmallIconButton action, each inside AppTheme
 * so that AppTheme.colors can resolve.
 */
package design.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.R

/**
 * Only the navigation click handler is required. The icon defaults to a drawable resource, and the
 * empty default lambdas leave the title and action slots blank.
 */
@Composable
fun CenteredTopAppBar(
    onNavigation: () -> Unit,
    @DrawableRes navigationIcon: Int = R.drawable.navigation_icon,
    content: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}
) {
    TopAppBar(
        title = content,
        navigationIcon = {
            IconButton(onClick = onNavigation) {
                // The painter follows whatever drawable id is passed in, but the accessibility
                // text always comes from the same string resource, so a custom icon still
                // announces the default description.
                Icon(
                    painter = painterResource(navigationIcon),
                    contentDescription = stringResource(R.string.navigation_icon_description)
                )
            }
        },
        actions = actions,
        backgroundColor = AppTheme.colors.background,
        elevation = 0.dp
    )
}

@Preview(name = "CenteredTopAppBar")
@Composable
private fun CenteredTopAppBarPreview() = AppTheme {
    CenteredTopAppBar(
        { print("onNavigation") }
    )
}

@Preview(name = "CenteredTopAppBar with content")
@Composable
private fun CenteredTopAppBarContentPreview() = AppTheme {
    CenteredTopAppBar(
        { print("onNavigation") },
        content = {
            Text("Hello world !")
        }
    )
}

@Preview(name = "CenteredTopAppBar with actions")
@Composable
private fun CenteredTopAppBarActionPreview() = AppTheme {
    CenteredTopAppBar(
        { print("onNavigation") },
       actions = {
           SmallIconButton({}) {
               Icon(Icons.Default.Send, "iconButton")
           }
       }
    )
}
