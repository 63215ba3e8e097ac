package design.compose

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The design system's gradient: the colours run from top to bottom.
 */
fun Brush.Companion.gradient(colors: List<Color>): Brush = verticalGradient(colors)
