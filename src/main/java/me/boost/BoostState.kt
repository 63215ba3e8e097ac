/*
 * Sealed set of boost states: active and inactive carry title, subtitle and cta text, promo
 * carries only a subtitle, and Empty, Loading and Error hold no data.
 */
package me.boost

sealed class BoostState {
    data class ActiveBoost(
        val title: String,
        val subtitle: String,
        val cta: String
    ) : BoostState()
    data class InactiveBoost(
        val title: String,
        val subtitle: String,
        val cta: String
    ) : BoostState()
    data class BoostPromo(
        val subtitle: String
    ) : BoostState()
    object Empty : BoostState()
    object Loading : BoostState()
    object Error : BoostState()
}
