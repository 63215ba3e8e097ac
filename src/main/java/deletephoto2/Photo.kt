/*
 * One photo; its type, validity and selfie flag decide whether deletion is blocked.
 */
package deletephoto2

data class Photo(
    val id: String,
    val type: PhotoType,
    val isValid: Boolean,
    val hasSelfieVerification: Boolean
)
