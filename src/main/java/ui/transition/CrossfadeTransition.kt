/*
 * Builds a crossfade drawable from the target's placeholder and the result, then passes it to
 * target.a for a p_2 result or target.j for an e_2 one. Its Factory uses
 * Transition.Factory.DEFAULT for any result that is not p_2, or a p_2 whose c is MEMORY_CACHE, and
 * builds a crossfade only otherwise.
 */
package ui.transition

import af.e_2
import af.i_2
import af.p_2

class CrossfadeTransition @JvmOverloads constructor(
    private val target: TransitionTarget,
    private val result: i_2,
    val durationMillis: Int = 100,
    val preferFade: Boolean = false
) : Transition {

    init {
        // A zero or negative duration throws IllegalArgumentException at construction.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The fifth argument is false only for a p_2 result whose g is true.
        val drawable =
                se.b_2(
                        target.placeholder,
                        result.a(),
                        result.b().C,
                        durationMillis,
                        result !is p_2 || !result.g,
                        preferFade
                )
        when (result) {
            is p_2 -> target.a(drawable)
            is e_2 -> target.j(drawable)
        }
    }

    class Factory @JvmOverloads constructor(
        val durationMillis: Int = 100,
        val preferFade: Boolean = false
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: i_2): Transition {
            return if (result !is p_2 || result.c == qe.d_2.MEMORY_CACHE) {
                Transition.Factory.DEFAULT.create(target, result)
            } else {
                CrossfadeTransition(target, result, durationMillis, preferFade)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Factory) return false
            return durationMillis == other.durationMillis && preferFade == other.preferFade
        }

        @Suppress("KotlinConstantConditions")
        override fun hashCode(): Int {
            // Uses the same two fields as equals, so equal factories hash alike; e.g. 100 ms with
            // preferFade false gives 3100 + 1237 = 4337.
            return (durationMillis * 31) + preferFade.hashCode()
        }
    }
}
