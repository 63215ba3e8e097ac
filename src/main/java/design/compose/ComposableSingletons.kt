/*
 * Holds one composable lambda that lays out a sample of circular icons, one per size. A Column
 * stacks two Rows with an 8.dp gap between them: the first row draws the list drawable at the four
 * Alt sizes, and the second draws the reference drawable at the four plain sizes. Because the
 * lambda is a property of an object, every read returns the same instance.
 */
package design.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import design.R

object ComposableSingletons {

    /**
     * Two rows of circular icons, one icon per size.
     */
    val circularIconLambda: @Composable () -> Unit = {
        Column {
            Row {
                listOf(
                    CircularIconSize.SmallAlt,
                    CircularIconSize.MediumAlt,
                    CircularIconSize.LargeAlt,
                    CircularIconSize.ExtraLargeAlt
                ).forEach { size ->
                    CircularIcon(icon = R.drawable.list, size = size)
                    // The spacer also follows the last icon, so each row ends with a trailing 2.dp
                    // gap.
                    Spacer(modifier = Modifier.width(2.dp))
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row {
                listOf(
                    CircularIconSize.Small,
                    CircularIconSize.Medium,
                    CircularIconSize.Large,
                    CircularIconSize.ExtraLarge
                ).forEach { size ->
                    CircularIcon(icon = R.drawable.reference, size = size)
                    Spacer(modifier = Modifier.width(2.dp))
                }
            }
        }
    }
}
