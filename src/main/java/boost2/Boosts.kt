/*
 * Holds boost status. hasNoBoosts checks only the active flag and the unused count, and ignores
 * ended boosts.
 */
package boost2

data class Boosts(val hasActiveBoost: kotlin.Boolean, val endedBoosts: List<EndedBoost>, val unusedBoostsCount: Int) {

    fun hasNoBoosts(): Boolean = !hasActiveBoost && unusedBoostsCount == 0

}
