/*
 * Everything the event registration screen renders; price and notice are null for free events, and
 * the name and phone fields are null without contact information.
 */
package app.zalviza.registration

data class EventRegistrationViewData(
    val title: String,
    val description: String,
    val email: String,
    val price: PriceViewData?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val notice: String?,
    val cgu: String,
    val remainingPlaces: Int?,
    val canInviteFriends: Boolean
)
