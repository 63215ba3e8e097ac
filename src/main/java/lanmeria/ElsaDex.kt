/*
 * Boost and photo status that ElsaDexInteractor reads to choose what to show.
 */
package lanmeria

data class ElsaDex(
    val hasNoPhoto: Boolean = false,
    val hasNoValidPhoto: Boolean = false,
    val hasActiveBoost: Boolean = false,
    val unusedBoostsCount: Int
) {
    val hasUnusedBoosts get() = unusedBoostsCount > 0
}
