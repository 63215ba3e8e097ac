/*
 * Two singleton states: promotion shown or hidden.
 */
package boost.promotion

sealed class BoostPromotionState {
    object Shown : BoostPromotionState()
    object Hidden : BoostPromotionState()
}
