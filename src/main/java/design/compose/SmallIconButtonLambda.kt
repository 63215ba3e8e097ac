/*
 * Holds one reusable composable lambda that draws the filled Send icon with no content
 * description.
 */
package design.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable

internal val smallIconButtonLambda: @Composable () -> Unit = {
    Icon(Icons.Default.Send, contentDescription = null)
}
