/*
 * Pairs an initial value and a target value of any one type as an animation state.
 */
package app.transition

internal data class TargetState<T>(
    val initial: T,
    val target: T
) : AnimationState
