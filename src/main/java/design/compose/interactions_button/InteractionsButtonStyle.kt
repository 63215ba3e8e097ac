/*
 * Two fixed size sets, Large and Medium, for the interaction button; each one returns its private
 * constants through getters.
 */
package design.compose.interactions_button

import androidx.compose.ui.unit.Dp

internal sealed interface InteractionsButtonStyle {

    val size : Dp
    val iconSize : Dp
    val padding : Dp
    val spacing : Dp

    /**
     * In both styles, padding plus icon plus padding fills the circle exactly: Large is 16 + 36 +
     * 16 = 68 and Medium is 14 + 24 + 14 = 52. Spacing is an extra margin outside the circle.
     */
    object Large : InteractionsButtonStyle {
        override val size : Dp get() = SIZE
        override val iconSize : Dp get() = ICON_SIZE
        override val padding : Dp get() = PADDING
        override val spacing : Dp get() = SPACING

        private val SIZE : Dp = Dp(68f)
        private val ICON_SIZE : Dp = Dp(36f)
        private val PADDING : Dp = Dp(16f)
        private val SPACING : Dp = Dp(4f)
    }

    object Medium : InteractionsButtonStyle {
        override val size : Dp get() = SIZE
        override val iconSize : Dp get() = ICON_SIZE
        override val padding : Dp get() = PADDING
        override val spacing : Dp get() = SPACING

        private val SIZE : Dp = Dp(52f)
        private val ICON_SIZE : Dp = Dp(24f)
        private val PADDING : Dp = Dp(14f)
        private val SPACING : Dp = Dp(8f)
    }
}
