/*
 * Holds display-ready data for a chat interests block: both members' pictures with placeholders,
 * interest lists, texts, a visibility value and a picture; hasNoInterests checks only the
 * interests list.
 */
package app.chat.event

import app.similarities.SimilarityH2LViewData

data class InterestsViewData(
    val memberPictureUrl: String?,
    val memberPicturePlaceholder: Int,
    val memberMePictureUrl: String?,
    val memberMePicturePlaceholder: Int,
    val interests: List<InterestsItemViewData>,
    val interestsH2l: List<SimilarityH2LViewData>,
    val isBelleVo: Boolean,
    val interestsTitle: CharSequence,
    val interestsSubtitle: CharSequence,
    val interestsSubtitleVisibility: Int,
    val interestsPicture: InterestsPictureViewData

) {
    fun hasNoInterests() = interests.isEmpty()
}
