/*
 * One invited person, with an optional per-person price text.
 */
package app.zalviza.registration

data class Invitee(
    val lastName: String,
    val firstName: String,
    val priceText: String?,
)
