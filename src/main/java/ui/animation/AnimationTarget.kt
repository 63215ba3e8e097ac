package ui.animation

import androidx.compose.animation.tooling.ComposeAnimatedProperty
import androidx.compose.animation.tooling.ComposeAnimation
import androidx.compose.animation.tooling.TransitionInfo
import app.transition.TransitionState

/**
 * Represents the handle of a single animation that can be manipulated in the Animation Preview.
 */
internal interface AnimationTarget<T : ComposeAnimation, TState : TransitionState> {
    /**
     * Sets the current clock time to a given [playTime]. This is similar to the `seek`
     * operation in a media player.
     */
    fun advance(playTime: Long)

    /**
     * Duration of this animation.
     */
    val durationNanos: Long

    /**
     * List of [ComposeAnimatedProperty] at the current clock time.
     */
    val animatedProperties: List<ComposeAnimatedProperty>

    /**
     * Returns the list of [TransitionInfo] for the given [playTime].
     */
    fun getTransitionInfos(playTime: Long): List<TransitionInfo>

    /**
     * Returns total duration of this clock.
     */
    val totalDurationNanos: Long

    /**
     * Sets the initial and target states for transition animation.
     */
    fun setState(state: TState)

    /**
     * Gets current transition states pair.
     */
    val state: TState

    /**
     * Sets target state based on the parameters passed at certain preview.
     */
    fun setStateParameters(initialStateParameters: Any, targetsStateParameters: Any? = null)

    /**
     * The tooling animation this target wraps and reports on.
     */
    val composeAnimation: T
}
