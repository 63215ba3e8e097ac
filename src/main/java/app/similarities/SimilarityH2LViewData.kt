/*
 * Parcelable pair of a title and its list of values.
 */
package app.similarities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimilarityH2LViewData(
    val title: String,
    val values: List<String>
) : Parcelable
