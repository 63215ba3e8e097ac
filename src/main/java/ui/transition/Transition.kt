/*
 * A main-thread step applied to a target and result, plus factories that create it; DEFAULT builds
 * InstantTransition.
 */
package ui.transition

import af.i_2

interface Transition {

    @androidx.annotation.MainThread
    fun transition()

    interface Factory {

        fun create(target: TransitionTarget, result: i_2): Transition

        companion object {
            @JvmField
            val DEFAULT: Factory = InstantTransition.Factory()
        }
    }
}
