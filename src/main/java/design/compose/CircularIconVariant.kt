/*
 * Defines two fixed circular icon styles, each pairing a theme background color with a shadow
 * elevation; backgroundColor() must be called inside composition because it reads the theme, while
 * getElevation() can be called anywhere.
 */
package design.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface CircularIconVariant {
    @Composable
    fun backgroundColor(): Color
    fun getElevation(): Dp

    object Filled : CircularIconVariant {
        private val ELEVATION = 0.dp

        @Composable
        override fun backgroundColor(): Color {
            return AppTheme.colors.primary
        }

        override fun getElevation(): Dp {
            return ELEVATION
        }
    }

    object Elevated : CircularIconVariant {
        /**
         * Elevated casts a 4.dp shadow, while Filled stays flat at 0.dp.
         */
        private val ELEVATION = 4.dp

        @Composable
        override fun backgroundColor(): Color {
            return AppTheme.colors.surface
        }

        override fun getElevation(): Dp {
            return ELEVATION
        }
    }
}
