/*
 * Parcelable screen state holding both members' picture URLs with fallback placeholder drawables,
 * the similarities in two list shapes, and the title and toggle labels; the URLs and lists may be
 * omitted.
 */
package app.similarities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimilaritiesViewState(
    val memberMePictureUrl: String? = null,
    val memberMePlaceholder: Int,
    val memberPictureUrl: String? = null,
    val memberPlaceholder: Int,
    val memberSimilarities: List<SimilarityViewState> = emptyList(),
    val memberSimilaritiesH2l: List<SimilarityH2LViewData> = emptyList(),
    val similaritiesTitle: String,
    val similaritiesOpen: String,
    val similaritiesClose: String
) : Parcelable
