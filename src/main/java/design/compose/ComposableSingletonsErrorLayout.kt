/*
 * Holds one composable lambda that renders ErrorLayout with fixed placeholder title, subtitle and
 * button text and a click handler that does nothing.
 */
package design.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsErrorLayout {

    val lambda1: @Composable () -> Unit = {
        ErrorLayout(
            data = ErrorLayoutData(
                title = "Title",
                subtitle = "Subtitle",
                button = "Button",
            ),
            onClick = { },
        )
    }
}
