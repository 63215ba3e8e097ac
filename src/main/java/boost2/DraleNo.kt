/*
 * Every field has a default, so DraleNo() means no boosts, not eligible, and no photo problems.
 */
package boost2

data class DraleNo(val boosts: Boosts? = null, val isEligible: kotlin.Boolean = false, val hasNoPhoto: kotlin.Boolean = false, val hasNotValidPhoto: kotlin.Boolean = false)
