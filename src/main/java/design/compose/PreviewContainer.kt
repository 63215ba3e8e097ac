package design.compose

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * Frames a preview sample in the app theme on its surface colour.
 */
@Composable
fun PreviewContainer(content: @Composable () -> Unit) {
    AppTheme {
        Surface(content = content)
    }
}
