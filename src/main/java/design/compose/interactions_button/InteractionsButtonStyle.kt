package design.compose.interactions_button

import z4.g_2

/**
 * Sealed so the only sizes are Large and Medium.
 */
internal sealed interface InteractionsButtonStyle {

    val size : g_2
    val iconSize : g_2
    val padding : g_2
    val spacing : g_2

    /**
     * Icon 36 plus 2 × 16 padding gives 68, exactly the button size.
     */
    internal object Large : InteractionsButtonStyle {
        override val size : g_2 get() = SIZE
        override val iconSize : g_2 get() = ICON_SIZE
        override val padding : g_2 get() = PADDING
        override val spacing : g_2 get() = SPACING

        private val SIZE : g_2 = g_2(68f)
        private val ICON_SIZE : g_2 = g_2(36f)
        private val PADDING : g_2 = g_2(16f)
        private val SPACING : g_2 = g_2(4f)
    }

    /**
     * Icon 24 plus 2 × 14 padding gives 52, exactly the button size.
     */
    internal object Medium : InteractionsButtonStyle {
        override val size : g_2 get() = SIZE
        override val iconSize : g_2 get() = ICON_SIZE
        override val padding : g_2 get() = PADDING
        override val spacing : g_2 get() = SPACING

        private val SIZE : g_2 = g_2(52f)
        private val ICON_SIZE : g_2 = g_2(24f)
        private val PADDING : g_2 = g_2(14f)
        private val SPACING : g_2 = g_2(8f)
    }
}
