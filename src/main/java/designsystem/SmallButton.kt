package designsystem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import design.compose.AppButton

/**
 * Same as design.compose's MediumButton, 32 dp high, for the secondary actions of a card.
 */
@Composable
fun SmallButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = AppButton.colorPrimarySolid(),
    content: @Composable RowScope.() -> Unit,
) = Button(
    onClick = onClick,
    modifier = modifier.heightIn(min = 32.dp),
    enabled = enabled,
    elevation = AppButton.noElevation(),
    colors = colors,
    content = content,
)
