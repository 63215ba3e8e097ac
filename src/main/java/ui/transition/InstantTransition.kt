/*
 * Hands the result to the target at once: target.a for a p_2 result, target.j for an e_2 one,
 * nothing for other types. All Factory instances compare equal.
 */
package ui.transition

import af.e_2
import af.i_2
import af.p_2

class InstantTransition(
    private val target: TransitionTarget,
    private val result: i_2
) : Transition {

    override fun transition() {
        when (result) {
            is p_2 -> target.a(result.a)
            is e_2 -> target.j(result.a())
        }
    }

    class Factory : Transition.Factory {
        override fun create(target: TransitionTarget, result: i_2): Transition {
            return InstantTransition(target, result)
        }

        override fun equals(other: Any?) = other is Factory

        override fun hashCode() = Factory::class.java.hashCode()
    }
}
