/*
 * Display data for one member. Either photo may be null, and the Int placeholders hold drawable
 * resource ids.
 */
package meldedex

data class MeldeDexViewData(
    val aboId: String,
    val nickname: String,
    val blurredPhoto: String?,
    val blurredPlaceholder: Int,
    val mainPhoto: String?,
    val mainPhotoPlaceholder: Int
)
