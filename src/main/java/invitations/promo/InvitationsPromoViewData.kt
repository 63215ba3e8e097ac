/*
 * Immutable texts and a drawable resource id describing one promo screen.
 */
package invitations.promo

data class InvitationsPromoViewData(
    val title: String,
    val illustration: Int,
    val subtitle: String,
    val description: String,
    val cta: String,
    val later: String,
    val productName: String,
)
