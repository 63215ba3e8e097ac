/*
 * Defines a ripple theme that returns transparent as its default color and fixed alpha levels for
 * the dragged, focused, hovered and pressed states; the file-level suppression permits the
 * deprecation-error RippleTheme API.
 */
@file:Suppress("DEPRECATION_ERROR")

package design.compose

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
internal object AppRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color = transparent

    @Composable
    override fun rippleAlpha() = RippleAlpha(
        draggedAlpha = 0.075f,
        focusedAlpha = 0.1f,
        hoveredAlpha = 0.05f,
        pressedAlpha = 0.1f,
    )
}
