package theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import design.compose.AppTheme
import design.compose.accent
import design.compose.textPrimary
import design.compose.textSecondary

/**
 * The app's theme (design.compose.AppTheme) under the Material 3 names that the Material 3 screens
 * read: text colours and accent of its palette, and its type scale.
 */
object ApplicationTheme {
    val colorScheme: ApplicationColorScheme
        @Composable
        @ReadOnlyComposable
        get() = AppTheme.colors.let { ApplicationColorScheme(it.textPrimary, it.textSecondary, it.accent) }
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = AppTheme.typography.let { Typography(titleLarge = it.title, bodyMedium = it.body) }
}

/** onPrimary for titles, onSecondary for the lines under them, accent for highlights. */
class ApplicationColorScheme(val onPrimary: Color, val onSecondary: Color, val accent: Color)

/** First colour of the gradient titles, which end on the accent. */
val GradientStartColor: Color = design.compose.secondary

/** The theme for previews. */
@Composable
fun ApplicationThemePreview(content: @Composable () -> Unit) = AppTheme(content = content)

/** Draws the text (the content) in a horizontal gradient of [colors] instead of its own colour. */
fun Modifier.gradientText(colors: List<Color>): Modifier =
    graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen).drawWithCache {
        val brush = Brush.horizontalGradient(colors)
        onDrawWithContent {
            drawContent()
            drawRect(brush, blendMode = BlendMode.SrcAtop)
        }
    }
