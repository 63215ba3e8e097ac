/*
 * Wraps a platform haptic code in an inline class. Its companion re-exposes the HapticConstants
 * instances and lists them.
 */
package ui.haptic

import kotlin.jvm.JvmInline

/**
 * Wrapper for a kind of haptic feedback type
 */
@JvmInline
value class HapticType(val value: Int) {

    /**
     * Matching compares the wrapped Int, so any other code prints "Invalid".
     */
    override fun toString(): String = when (this) {
        longPress -> "LongPress"
        textHandleMove -> "TextHandleMove"
        else -> "Invalid"
    }


    companion object {

        val longPress: HapticType get() = HapticConstants.longPress
        val textHandleMove: HapticType get() = HapticConstants.textHandleMove

        fun all(): List<HapticType> = listOf(
            longPress,
            textHandleMove
        )
    }

}
