/*
 * Value with an avatar string and a male flag, passed from repository to presenter.
 */
package previousprofile.payment

data class PreviousProfilePayment(
    val previousProfileAvatar: String,
    val isMale: Boolean
)
