/*
 * Defines a small set of drag action kinds as an inline wrapper over an Int, exposed only through
 * three companion constants.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package app.drag

import androidx.compose.ui.ExperimentalComposeUiApi
import kotlin.jvm.JvmInline

@JvmInline
value class DragAction private constructor(private val value: Int) {
    companion object {
        val DRAG: DragAction = DragAction(1)
        val FLING: DragAction = DragAction(2)

        @ExperimentalComposeUiApi
        @Deprecated("Do not use. Will be removed in the future.")
        val RELOCATE: DragAction = DragAction(3)
    }

    /**
     * Matches on the wrapped Int, so the constant holding 2 prints Fling; any value other than 1,
     * 2 or 3 prints Invalid.
     */
    override fun toString(): String {
        return when (this) {
            DRAG -> "Drag"
            FLING -> "Fling"
            RELOCATE -> "Relocate"
            else -> "Invalid"
        }
    }
}
