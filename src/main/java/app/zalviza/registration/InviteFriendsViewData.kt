/*
 * Holds the ready-to-show invite section: texts, optional prices, the invitee list and a legal
 * link, plus a check on the invitee count.
 */
package app.zalviza.registration

data class InviteFriendsViewData(
    val inviteeList: List<Invitee>,
    val inviteePrice: Float?, // x.y
    val inviteePriceText: String?,
    val titleText: String,
    val subtitleText: String,
    val subtitleLegalLink: LegalLink,
    val asteriskLegalText: String,
    val shouldDisplay: Boolean,
) {
    data class LegalLink(
        val text: String,
        val pattern: String,
        val url: String?
    )

    /**
     * True from three invitees upward; an empty list or two invitees give false.
     */
    fun hasMinimumInvitees(): Boolean {
        return inviteeList.count() >= 3
    }
}
