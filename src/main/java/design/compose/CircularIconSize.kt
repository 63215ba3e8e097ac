/*
 * Fixed dimension sets for a circular icon, one object per size, each giving the container, icon
 * and padding sizes in dp.
 */
package design.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every size keeps the icon plus padding on both sides equal to the container, e.g. Large 72 +
 * 2×18 = 108, so changing one value means adjusting another.
 */
sealed interface CircularIconSize {
    fun containerSize(): Dp
    fun iconSize(): Dp
    fun iconPadding(): Dp

    object Large : CircularIconSize {
        override fun containerSize(): Dp = 108.dp
        override fun iconSize(): Dp = 72.dp
        override fun iconPadding(): Dp = 18.dp
    }

    object Medium : CircularIconSize {
        override fun containerSize(): Dp = 72.dp
        override fun iconSize(): Dp = 40.dp
        override fun iconPadding(): Dp = 16.dp
    }

    object Small : CircularIconSize {
        override fun containerSize(): Dp = 36.dp
        override fun iconSize(): Dp = 24.dp
        override fun iconPadding(): Dp = 6.dp
    }

    object XtraSmall : CircularIconSize {
        override fun containerSize(): Dp = 24.dp
        override fun iconSize(): Dp = 16.dp
        override fun iconPadding(): Dp = 4.dp
    }
}
