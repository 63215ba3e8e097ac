/*
 * Draws a full-width, flat, rounded container that hands its content the given colors. Two
 * overloads share the same styling, and only the second one reacts to clicks.
 */
package settings.account.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import design.compose.AppTheme

/**
 * The colors default to the theme's surface and onSurface, so callers pass only content unless
 * they want another tone.
 */
@Composable
internal fun InfoBubble(
    containerColor: Color = AppTheme.colors.surface,
    contentColor: Color = AppTheme.colors.onSurface,
    content: @Composable () -> Unit,
) {
    // Padding comes after fillMaxWidth, so the 10 dp is space above the bubble, not inside it;
    // only the top-start corner stays square, and zero elevation means no shadow.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 12.dp,
            bottomEnd = 12.dp,
            bottomStart = 12.dp
        ),
        color = containerColor,
        contentColor = contentColor,
        elevation = 0.dp,
        content = content
    )
}

/**
 * The opt-in is needed because the Material Surface overload that takes onClick is experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun InfoBubble(
    onClick: () -> Unit,
    containerColor: Color = AppTheme.colors.surface,
    contentColor: Color = AppTheme.colors.onSurface,
    content: @Composable () -> Unit,
) {
    // Keep the shape, padding and elevation identical to the plain overload so both variants look
    // alike.
    Surface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 12.dp,
            bottomEnd = 12.dp,
            bottomStart = 12.dp
        ),
        color = containerColor,
        contentColor = contentColor,
        elevation = 0.dp,
        content = content
    )
}
