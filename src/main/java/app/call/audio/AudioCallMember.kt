/*
 * Immutable data about a call participant; both photo fields may be null.
 */
package app.call.audio

data class AudioCallMember(
    val aboId: String,
    val nickname: String,
    val blurredPhoto: String?,
    val mainPhoto: String?,
    val isMale: Boolean
)
