/*
 * Exposes the current typography and colors from the LocalTypography and LocalColors composition
 * locals, so reads must happen inside a composition.
 */
package design.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.material.Colors

object AppTheme {
    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current
}
