/*
 * Wraps a string as an inline animation state with shared Enter and Exit instances; equality
 * compares the wrapped string, and toString returns it unchanged.
 */
package app.transition

import kotlin.jvm.JvmInline

@JvmInline
internal value class TransitionState(val value: String) : AnimationState {

    companion object {
        val Enter: TransitionState = TransitionState("Enter")
        val Exit: TransitionState = TransitionState("Exit")
    }

    override fun toString(): String = value
}
