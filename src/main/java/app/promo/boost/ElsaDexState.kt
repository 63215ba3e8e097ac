/*
 * Display states for the ElsaDex promo; Promo and Activatable also carry two photo flags.
 */
package app.promo.boost

sealed class ElsaDexState {
    data class Activated(val description: String) : ElsaDexState()
    data class Promo(val hasNoPhoto: Boolean, val hasNotValidPhoto: Boolean) : ElsaDexState()
    data class Activatable(val hasNoPhoto: Boolean, val hasNotValidPhoto: Boolean) : ElsaDexState()
    object Inactive : ElsaDexState()
}
