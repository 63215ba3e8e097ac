/*
 * Supplies title and subtitle text colors in two variants: Light reads onSurface and
 * secondaryVariant from AppTheme.colors, so it follows the current theme, while Dark returns the
 * white value for both without reading AppTheme.
 */
package design.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

sealed interface ProfileDetailsTextColor {

    @Composable
    fun getTitleTextColor(): Color

    @Composable
    fun getSubtitleTextColor(): Color

    object Light : ProfileDetailsTextColor {
        @Composable
        override fun getTitleTextColor(): Color = AppTheme.colors.onSurface

        @Composable
        override fun getSubtitleTextColor(): Color = AppTheme.colors.secondaryVariant
    }

    object Dark : ProfileDetailsTextColor {
        @Composable
        override fun getTitleTextColor(): Color = white

        @Composable
        override fun getSubtitleTextColor(): Color = white
    }
}
