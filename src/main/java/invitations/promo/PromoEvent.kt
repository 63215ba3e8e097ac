/*
 * Events the promo presenter emits; Success carries the screen data.
 */
package invitations.promo

sealed class PromoEvent {
    data class Success(val viewData: InvitationsPromoViewData): PromoEvent()
}
