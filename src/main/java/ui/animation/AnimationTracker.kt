/*
 * Lets the preview tooling drive a TransitionAnimation by hand. It keeps the chosen start/target
 * pair, a state object rebuilt from that pair, and the last sampled value. Seeking samples that
 * state object at a play time and pushes the result into animation.state. Any new target pair
 * rebuilds the object and rewinds to zero. Both durations come from the same field of the rebuilt
 * object.
 */
package ui.animation

import androidx.compose.animation.tooling.ComposeAnimatedProperty
import androidx.compose.animation.tooling.TransitionInfo
import app.animation2.TransitionAnimation
import app.transition.TargetState
import m1.h_2
import m1.m1_2
import m1.s_2

/**
 * [AnimationTarget] that supports seeking and overriding start/end values of an
 * [TransitionAnimation].
 */
internal class AnimationTracker<T, V : s_2>(
    val animation: TransitionAnimation<T, V>,
) : AnimationTarget<TransitionAnimation<T, V>, TargetState<T>> {

    /** Last set playTime.  */
    private var playTimeNanos = 0L

    /** Current value of the animation. */
    private var currentValue = animation.state.value

    /**
     * Must be set before animationState below, because createAnimationState reads targetState.
     */
    private var targetState: TargetState<T> = TargetState(animation.spec.u(), animation.spec.u())

    /** The vectorized animation tied to the ComposeAnimation. */
    private var animationState = createAnimationState()

    override fun advance(playTime: Long) {
        setPlayTime(playTime)
    }

    override val durationNanos: Long
        get() = animationState.h.nanos

    override val animatedProperties: List<ComposeAnimatedProperty>
        get() {
            return listOf(
                ComposeAnimatedProperty(
                    animation.label,
                    currentValue as Any
                )
            )
        }

    override fun getTransitionInfos(playTime: Long): List<TransitionInfo> {
        return listOf(transitionInfos(animationState, animation.label, animation.converter, playTime))
    }

    /**
     * Same value as durationNanos; both read the current animationState.
     */
    override val totalDurationNanos: Long
        get() = animationState.h.nanos

    override fun setState(state: TargetState<T>) {
        setTargetState(state)
    }

    override val state: TargetState<T>
        get() = targetState

    /**
     * Parameters that targetStateFor cannot map to a state (null result) are ignored and leave the
     * animation unchanged.
     */
    override fun setStateParameters(initialStateParameters: Any, targetsStateParameters: Any?) {
        val targetState = targetStateFor(currentValue, initialStateParameters, targetsStateParameters)

        targetState?.let { setTargetState(it) }
    }

    override val composeAnimation: TransitionAnimation<T, V>
        get() = animation

    private fun createAnimationState() : m1_2<T, V> =
        h_2.c(
            animation.converter,
            animation.spec.a,
            targetState.initial,
            targetState.target,
            animation.spec.v()
        )

    /**
     * Sets the current playTime and updates the current value for that timestamp.
     */
    private fun setPlayTime(time: Long) {
        playTimeNanos = time
        // Also stores the value in animation.state, so it and animatedProperties report the same
        // value.
        currentValue = animationState.g(time)
        animation.state.value = currentValue
    }

    /**
     * Sets initial and target values of the animation. This will recreate the vector animation.
     */
    private fun setTargetState(newState: TargetState<T>) {
        targetState = newState

        // Rebuilding before setPlayTime(0) makes the rewind sample the new pair, not the old one.
        animationState = createAnimationState()
        setPlayTime(0L)
    }
}
