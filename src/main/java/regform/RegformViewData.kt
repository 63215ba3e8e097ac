/*
 * Immutable holder for a completed registration form, in which only regSurvey may be null.
 */
package regform

data class RegformViewData(
    val email: String,
    val nickname: String,
    val password: String,
    val placeId: String,
    val birthdate: String,
    val gender: String,
    val search: String,
    val isGroupPromotionalOffer: Boolean,
    val isOptinEnabled: Boolean,
    val isCnilOptinEnabled: Boolean,
    val regSurvey: Int?
)
